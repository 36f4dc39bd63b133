/*
 * Holds a coupon code string and a variant string as one immutable value.
 */
package com.bralenor.breadburn

data class BreadBurnsCoupon(val code: String, val variant: String)
