/*
 * Declares the deal operations a data layer must supply: listing deals, fetching details,
 * validating, adding a deal to the cart and removing conflicting deals. Every call suspends, takes
 * the same DealsProviderInput and returns its outcome wrapped in DomainResult rather than a bare
 * value.
 */
package com.bralenor.domcommons.data.provider.deal

import com.bralenor.domcommons.data.deal.AddDealToCartResponse
import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.domain.models.deal.DealDetails
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.domain.state.DomainResult

interface DealsProvider {

    suspend fun getDeals(dealsProviderInput: DealsProviderInput): DomainResult<List<Deals>>

    suspend fun getDealDetails(dealsProviderInput: DealsProviderInput): DomainResult<DealDetails>

    suspend fun getDealValidation(dealsProviderInput: DealsProviderInput): DomainResult<DealValidationResponse>

    suspend fun addDealToCart(dealsProviderInput: DealsProviderInput): DomainResult<AddDealToCartResponse>

    suspend fun removeConflictingDealsFromCart(dealsProviderInput: DealsProviderInput): DomainResult<RemoveConflictingDealsFromCartResponse>
}
