/*
 * Pairs an integer order number with its BandJumperOrderStatus.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Equality compares both fields.
 */
@ExcludeFromJacocoGeneratedReport
data class BandJumperOrderItem(
    val orderNumber: Int,
    val status: BandJumperOrderStatus,
)
