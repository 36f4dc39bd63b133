/*
 * Turns a null Long into zero; non-null values pass through unchanged.
 */
package com.bralenor.domcommons.common

fun Long?.orZero() = this ?: 0
