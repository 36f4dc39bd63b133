/*
 * Contract for adding a coupon to the cart, given its slot and product codes.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.AddCouponToCart

interface QuickAddCouponToCartUseCase {
    suspend fun execute(couponCode: String, slotCode: String, productCode: String): DomainResult<AddCouponToCart>
}
