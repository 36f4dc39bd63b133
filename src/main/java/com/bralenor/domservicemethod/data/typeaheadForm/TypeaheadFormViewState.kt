/*
 * Holds a single view-state flag for a typeahead form, which defaults to false.
 */
package com.bralenor.domservicemethod.data.typeaheadForm

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TypeaheadFormViewState(
    val isEnterManuallyAddressHidden: Boolean = false,
    )
