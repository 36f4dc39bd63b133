/*
 * Turns a tip configuration and an order total into TipData: totals at or below the threshold get
 * the fixed amounts, and larger totals get percentages of the total.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domcommons.common.formatCurrency
import com.bralenor.domcommons.common.percent

data class TipConfig(
    val threshold: Int,
    val fixedTipAmountList: List<Int>,
    val preTipPercentageList: List<Int>,
    val maxPercentage: Int,
) {
    fun toTipData(orderTotal: Double): TipData {
        // The comparison is inclusive: with threshold 20, a total of 20.0 still gets the fixed
        // amounts.
        val withinThreshold = orderTotal <= threshold
        val tips = mutableListOf<PreTipItem>()
        if (withinThreshold)
            // Fixed tips carry percentage 0 because they are not derived from the total.
            fixedTipAmountList.forEach { tips.add(PreTipItem(amount = it.toDouble(), percentage = 0)) }
        else
            preTipPercentageList.forEach { percentage ->
                val amount = orderTotal.percent(percentage)
                tips.add(
                    PreTipItem(
                        amount = amount.formatCurrency(),
                        percentage = percentage
                    )
                )
            }
        return TipData(
            subTotal = orderTotal,
            withInThreshold = withinThreshold,
            preTipList = tips,
            maxPercentageAllowed = this.maxPercentage
        )
    }
}
