package com.bralenor.domservicemethod.view.futureTime

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import java.time.LocalDateTime

/**
 * Date and time callbacks are separate; choosing a date does not itself report a time.
 */
@ExcludeFromJacocoGeneratedReport
data class FutureTimeActionState(
    val onDateSelected: (FutureOrderTimeUi) -> Unit,
    val onTimeSelected: (LocalDateTime) -> Unit
)
