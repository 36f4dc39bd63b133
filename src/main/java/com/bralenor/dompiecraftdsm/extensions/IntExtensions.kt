/*
 * Small Int helpers: null to zero, parity checks, and cart-count formatting; for example, 100
 * gives "99+" and 99 gives "99".
 */
package com.bralenor.dompiecraftdsm.extensions

private const val MAX_CART_QUANTITY = 99

fun Int?.orZero(): Int = this ?: 0

fun isOdd(value: Int): Boolean = value % 2 != 0

@JvmName("isOddNumber")
fun Int.isOdd(): Boolean = isOdd(this)

fun Int.isEven(): Boolean = this % 2 == 0

/**
 * Counts above 99 show as "99+".
 */
fun Int.formatCartQuantity(): String = if (this > MAX_CART_QUANTITY) "$MAX_CART_QUANTITY+" else toString()
