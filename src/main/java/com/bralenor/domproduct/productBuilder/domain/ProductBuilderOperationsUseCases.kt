/*
 * Bundles the use cases for updating a cart product, loading the product builder, adding products
 * and adding coupons into one data class.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCase

data class ProductBuilderOperationsUseCases(
    val updateCartProductUseCase: UpdateCartProductUseCase,
    val getProductBuilderUseCase: GetProductBuilderUseCase,
    val addProductToCartUseCase: AddProductToCartUseCase,
    val addCouponToCartUseCase: AddCouponToCartUseCase
)
