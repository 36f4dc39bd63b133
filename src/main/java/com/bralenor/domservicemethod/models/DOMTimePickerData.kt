/*
 * Holds a time picker's current time, optional error message and selectable time options.
 */
package com.bralenor.domservicemethod.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow

/**
 * If timeOptions is omitted, generateTimeSlotsFor24HrsWindow runs again for every new instance,
 * because Kotlin evaluates default arguments per call.
 */
@ExcludeFromJacocoGeneratedReport
data class DOMTimePickerData(val currentTime: String, val errorMessage: String? = null, val timeOptions: List<String> = generateTimeSlotsFor24HrsWindow())
