/*
 * Null-safe helpers for Double values.
 */
package com.bralenor.domcommons.extensions

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Double.percent(percentage: Int): Double {
    // For example, 200.0.percent(15) = 3000.0 / 100 = 30.0.
    return (this * percentage) / 100
}

fun Double?.isPositive(): Boolean {
    return orZero() > 0.0
}
