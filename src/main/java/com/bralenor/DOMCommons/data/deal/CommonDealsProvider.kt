package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.domain.state.DomainResult

/**
 * Every call is suspend, so callers must run it from a coroutine. Each one returns a DomainResult,
 * except clearDraftDeal, which returns a plain Boolean. So a failure there cannot be told apart
 * from a false result. The CheckDraftDealResponse fields are all nullable and should be
 * null-checked before use.
 */
interface CommonDealsProvider {

    /**
     * Gets the deal validation for the given input.
     *
     * @param dealsProviderInput Deals parameters related to store and service method
     */
    suspend fun getDealValidation(dealsProviderInput: DealsProviderInput): DomainResult<DealValidationResponse>

    /**
     * Removes the deals that conflict with the given input from the cart.
     *
     * @param dealsProviderInput Deals parameters related to upsells, store and service method
     */
    suspend fun removeConflictingDealsFromCart(dealsProviderInput: DealsProviderInput): DomainResult<RemoveConflictingDealsFromCartResponse>

    /**
     * Clears draft deals in the cart
     *
     * @param cartId Cart ID for the active cart
     * @param storeId Store ID for the active cart
     * @param dealCode Code of the deal to clear
     */
    suspend fun clearDraftDeal(
        cartId: String,
        storeId: String,
        dealCode: String
    ): Boolean

    /**
     * Checks whether there are still any draft deals in the cart
     *
     * @param storeId Store ID for the active cart
     * @param cartId Cart ID for the active cart
     * @param autoAddFulfilledDeal Whether a fulfilled deal should be added automatically
     */
    suspend fun checkDraftDeal(
        storeId: String,
        cartId: String,
        autoAddFulfilledDeal: Boolean?
    ): DomainResult<CheckDraftDealResponse>

    /**
     * This method is used to fetch the campaign tiles.
     */
    suspend fun fetchCampaignTilesByLocation(
        location: CampaignTilesLocation,
        storeId: String,
    ): DomainResult<CampaignTiles>
}
