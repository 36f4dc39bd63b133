/*
 * Holds date picker input; daysAheadLimit and errorMessage are nullable and default to null, and
 * the new-picker flag defaults to false.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DatePickerData(val currentDate: String, val daysAheadLimit: Int? = null, val errorMessage: String? = null, val isNewDatePickerEnabled: Boolean = false)
