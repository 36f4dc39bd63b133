/*
 * Groups three integer order counts: the criteria value, and the completed and pending totals.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BandJumperOrderData(
    val ordersCriteria: Int,
    val ordersCompleted: Int,
    val ordersPending: Int,
)
