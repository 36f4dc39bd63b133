/*
 * Holds a date picker's current date string and an optional daysAheadLimit, null by default.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DomDatePickerData(
    val currentDate: String,
    val daysAheadLimit: Int? = null
)
