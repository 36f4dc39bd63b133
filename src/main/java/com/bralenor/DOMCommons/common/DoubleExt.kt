/*
 * Double helpers for rounding, null defaults and percentages.
 */
package com.bralenor.domcommons.common

import java.text.NumberFormat
import java.util.Locale

/**
 * Rounds to two decimals by formatting and then parsing in the default locale; 3.456 becomes 3.46.
 */
fun Double.formatCurrency(): Double {
    val locale = Locale.getDefault()
    return NumberFormat.getInstance(locale)
        .parse(String.format(locale, "%.2f", this))?.toDouble().orZero()
}

fun Double?.orZero(): Double = this ?: 0.0

fun Double.percent(percentage: Int) = (this * percentage) / 100
