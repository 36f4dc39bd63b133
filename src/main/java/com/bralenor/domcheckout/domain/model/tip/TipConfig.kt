/*
 * Plain holder of tip settings, where every value is an integer or a list of integers.
 */
package com.bralenor.domcheckout.domain.model.tip

data class TipConfig(
    val threshold: Int,
    val fixedTipAmountList: List<Int>,
    val preTipPercentageList: List<Int>,
    val maxPercentage: Int
)
