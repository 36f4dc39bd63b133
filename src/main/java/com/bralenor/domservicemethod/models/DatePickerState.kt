/*
 * Holds date picker flags; isRequired and isEnabled are both false unless passed.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DatePickerState(val shouldShowErrorLabel: Boolean, val isRequired: Boolean = false, val isEnabled: Boolean = false)
