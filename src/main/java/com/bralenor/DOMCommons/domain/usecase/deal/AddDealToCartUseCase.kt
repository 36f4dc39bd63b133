/*
 * Declares the contract for adding a deal, named by its code, to the cart with optional upsell
 * inputs, returning a success or error result.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.presentation.models.BundleInputUi

@ExcludeFromJacocoGeneratedReport
interface AddDealToCartUseCase {
    /**
     * All three upsell parameters default to null, so a plain deal needs only dealCode.
     */
    suspend fun addDealToCart(dealCode: String, productUpsellCode: String? = null, productsUpsellToAdd: List<String>? = null, upsellsToAdd: List<BundleInputUi>? = null): DomainResult<AddDealToCartResponse>
}
