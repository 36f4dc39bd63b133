/*
 * Holds one required Boolean, updateCartProduct, which has no default.
 */
package com.bralenor.domproduct.presentation.data.builder

data class UpdateItemToCartResponse(
    val updateCartProduct: Boolean
)
