/*
 * Groups the callbacks for order-timing, date and time changes in the future-time section.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

/**
 * blockIteration defaults to a no-op lambda, so callers may leave it out.
 */
@ExcludeFromJacocoGeneratedReport
data class ConfirmServiceMethodFutureTimeSectionActions(
    val onOrderTimingChange: (Boolean) -> Unit,
    val onChangeDate: (Long?, FutureTimeState) -> Unit,
    val onChangeTime: (String, FutureTimeState) -> Unit,
    val blockIteration: (Boolean) -> Unit = {}
)
