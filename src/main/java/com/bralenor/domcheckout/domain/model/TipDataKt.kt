/*
 * Converts a tip amount into a rounded percentage of subTotal and checks it against
 * maxPercentageAllowed.
 */
package com.bralenor.domcheckout.domain.model

import kotlin.math.ceil
import kotlin.math.floor

fun TipData.calculateTipPercentage(input:Double?):Int {
    return if (input == null || input <= 0) 0
    else ((input / subTotal)*100).roundPercentage()
}

fun TipData.isTipPercentageWithinThreshold(input:Double?): Boolean {
    return if (input == null || !(input >= 0)) false
    else calculateTipPercentage(input) <= maxPercentageAllowed
}

/**
 * Rounds half up for non-negative values: 12.5 gives 13 and 12.4 gives 12.
 */
fun Double.roundPercentage(): Int =
    if (this % 1 >= 0.5) ceil(this).toInt() else floor(this).toInt()
