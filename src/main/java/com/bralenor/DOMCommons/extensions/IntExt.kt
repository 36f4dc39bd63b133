/*
 * Null-safe default of 0 for Int values.
 */
package com.bralenor.domcommons.extensions

fun Int?.orZero(): Int {
    return this ?: 0
}
