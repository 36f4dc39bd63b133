/*
 * Sets the Java facade class name to CartKt and holds a file-private delivery fee code.
 */
@file:JvmName("CartKt")

package com.bralenor.domcommons.domain.models.cart

private const val DELIVERY_FEE_CODE = "Delivery"
