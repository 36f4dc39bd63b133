/*
 * Turns a null Long into 0L and returns any other value unchanged.
 */
package com.bralenor.domcommons.extensions

fun Long?.orZero() = this ?: 0L
