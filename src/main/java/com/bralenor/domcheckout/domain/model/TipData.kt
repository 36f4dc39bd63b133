/*
 * Holds the subtotal, the threshold outcome, the offered tips and the maximum tip percentage.
 */
package com.bralenor.domcheckout.domain.model

data class TipData(
    val subTotal: Double,
    val withInThreshold: Boolean,
    val preTipList: List<PreTipItem>,
    val maxPercentageAllowed: Int
)
