package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import java.util.Date

/**
 * Callbacks for the future time section; blockIteration defaults to a no-op, so callers may omit
 * it.
 */
@ExcludeFromJacocoGeneratedReport
data class ConfirmServiceMethodFutureTimeSectionActions(
    val onOrderTimingChange: (Boolean) -> Unit,
    val onChangeDate: (Date?, String?) -> Unit,
    val onChangeTime: (Date?, String?) -> Unit,
    val blockIteration: (Boolean) -> Unit = {}
)
