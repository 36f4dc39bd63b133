/*
 * Carries whether an add-to-cart request reported the product as added.
 */
package com.bralenor.domproduct.productBuilder.data.product

data class ProductBuilderResponse(
    val productAdded: Boolean
)
