/*
 * Null-safe default of 0 for Float values.
 */
package com.bralenor.domcommons.extensions

fun Float?.orZero(): Float {
    return this ?: 0f
}
