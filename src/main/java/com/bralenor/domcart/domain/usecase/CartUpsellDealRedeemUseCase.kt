/*
 * Declares redeeming a cart upsell deal by code, optionally with an upsell product code and
 * product list, yielding an AddDealToCartResponse.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.state.DomainResult

interface CartUpsellDealRedeemUseCase {
    suspend fun redeemCartUpsellDeal(
        dealCode: String,
        productUpsellCode: String? = null,
        productsUpsellToAdd: List<String>? = null
    ): DomainResult<AddDealToCartResponse>
}
