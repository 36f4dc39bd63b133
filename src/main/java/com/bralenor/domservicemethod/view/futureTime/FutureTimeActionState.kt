/*
 * Bundles callbacks for a selected date, given as a nullable Long, and a selected time string.
 */
package com.bralenor.domservicemethod.view.futureTime

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FutureTimeActionState(
    val onDateSelected: (Long?) -> Unit,
    val onTimeSelected: (String) -> Unit
)
