/*
 * Contract for applying a coupon code with add-to-cart input, suspending until a DomainResult
 * outcome is returned.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.model.AddCouponToCart

interface AddCouponToCartUseCase {
    suspend fun execute(couponCode: String, addToCartInput: AddToCartInputData): DomainResult<AddCouponToCart>
}
