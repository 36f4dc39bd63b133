/*
 * Holds a time picker's display flags; isRequired is false unless passed.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DOMTimePickerState(val shouldShowErrorMessage: Boolean, val isRequired: Boolean = false)
