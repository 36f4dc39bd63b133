/*
 * Converts a tip amount into a whole percentage of subTotal, rounded half up, and checks that
 * percentage against maxPercentageAllowed.
 */
package com.bralenor.domcheckout.domain.model.tip

data class TipData(
    val subTotal: Double,
    val withInThreshold: Boolean,
    val preTipList: List<PreTipItem>,
    val maxPercentageAllowed: Int
)

fun TipData.calculateTipPercentage(input: Double?): Int {
    if (input == null || input <= 0.0) return 0
    /**
     * Example: a tip of 3.0 on a subTotal of 40.0 gives 7.5, which rounds to 8.
     */
    val percentage = input / subTotal * 100
    return percentage.roundPercentage()
}

// Rounds half up on the fractional part.
fun Double.roundPercentage(): Int {
    // Negative values have a negative remainder, so they always round down: -2.5 gives -3.
    return if (this % 1 >= 0.5) Math.ceil(this).toInt() else Math.floor(this).toInt()
}

fun TipData.isTipPercentageWithinThreshold(input: Double?): Boolean {
    if (input != null && input >= 0.0) {
        return calculateTipPercentage(input) <= maxPercentageAllowed
    } else return false
}
