/*
 * Reports whether an item was added to the cart.
 */
package com.bralenor.domproduct.presentation.data.builder

data class AddItemToCartResponse(
    val itemAdded: Boolean
)
