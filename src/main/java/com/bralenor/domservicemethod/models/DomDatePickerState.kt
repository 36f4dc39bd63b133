/*
 * Immutable state with one Boolean, showDialog, for whether the picker dialog shows.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DomDatePickerState(
    val showDialog: Boolean,
)
