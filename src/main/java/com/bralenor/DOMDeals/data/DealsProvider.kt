/*
 * Declares suspend operations for reading and changing deals, and each one wraps its outcome in a
 * DomainResult. They cover listing deals, fetching one deal's details, fetching a product upsell,
 * adding a pending deal upsell and adding a deal to the cart.
 */
package com.bralenor.domdeals.data

import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.models.deal.AddPendingDealUpsellResponse
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.domain.model.ProductUpsellDetail

interface DealsProvider {
    suspend fun getProductUpsell(
        dealsProviderInput: DealsProviderInput
    ): DomainResult<ProductUpsellDetail>

    suspend fun getDeals(
        dealsProviderInput: DealsProviderInput
    ): DomainResult<List<Deals>>

    /**
     * Unlike the calls that take a DealsProviderInput, this one and addPendingDealUpsell take
     * their identifiers as separate strings.
     */
    suspend fun deal(
        storeId: String,
        dealCode: String,
        cartId: String
    ): DomainResult<DealDetails>

    suspend fun addPendingDealUpsell(
        cartId: String,
        parentDealCode: String,
        upsellDealCode: String
    ): DomainResult<AddPendingDealUpsellResponse>

    suspend fun addDealToCart(dealsProviderInput: DealsProviderInput): DomainResult<AddDealToCartResponse>
}
