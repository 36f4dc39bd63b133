/*
 * Carries one Boolean flag, updateCartProduct, as a response value.
 */
package com.bralenor.domproduct.productBuilder.data

data class UpdateCartProductResponse(
    val updateCartProduct: Boolean
)
