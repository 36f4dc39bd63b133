/*
 * Carries one boolean flag for the cart view, false unless set.
 */
package com.bralenor.domcart.presentation.data

internal data class CartViewV2Data(
    val shouldUpdateCart: Boolean = false,
)
