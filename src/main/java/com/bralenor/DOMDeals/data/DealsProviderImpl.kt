/*
 * Builds GraphQL queries and mutations for deals from caller input and sends them through
 * NetworkProvider: fetch for queries, add for mutations. Each NetworkResult is turned into a
 * DomainResult by the mapper injected for that operation. Nullable arguments pass through
 * asOptional, so null fields are left out of the request rather than sent as null. No mutable
 * state is kept, so calls are independent and may come in any order. Adding a deal to the cart
 * also builds an upsell list from the same input through getUpsellInput.
 */
package com.bralenor.domdeals.data

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.deal.CampaignTiles
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.data.deal.CheckDraftDealResponse
import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.data.deal.RemoveDealResponseMapper
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.models.deal.AddPendingDealUpsellResponse
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.domain.models.servicemethod.toData
import com.bralenor.domcommons.domain.models.tilesComponent.toData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domdeals.domain.mapper.AddDealResponseMapper
import com.bralenor.domdeals.domain.mapper.AddPendingDealUpsellResponseMapper
import com.bralenor.domdeals.domain.mapper.BundleDealMapper
import com.bralenor.domdeals.domain.mapper.CheckDraftDealResponseMapper
import com.bralenor.domdeals.domain.mapper.DealValidationResponseMapper
import com.bralenor.domdeals.domain.mapper.DealsListMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealDetailsMapper
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.domain.model.ProductUpsellDetail
import com.bralenor.domnetworksdk.graphql.model.AddDealMutation
import com.bralenor.domnetworksdk.graphql.model.AddPendingDealUpsellMutation
import com.bralenor.domnetworksdk.graphql.model.BundleDealQuery
import com.bralenor.domnetworksdk.graphql.model.CampaignTilesByLocationQuery
import com.bralenor.domnetworksdk.graphql.model.CheckDraftDealMutation
import com.bralenor.domnetworksdk.graphql.model.ClearDraftDealMutation
import com.bralenor.domnetworksdk.graphql.model.DealQuery
import com.bralenor.domnetworksdk.graphql.model.DealValidationsQuery
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domnetworksdk.graphql.model.RemoveConflictingDealsFromCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.BundleInput
import com.bralenor.domnetworksdk.graphql.model.type.BundleProductInput
import com.bralenor.domnetworksdk.graphql.model.type.CampaignLocationInput
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImagesType
import com.bralenor.domnetworksdk.graphql.model.type.DealCartInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Each injected mapper serves one operation below, and campaign tiles use the generic Mapper type
 * rather than a dedicated class; swapping a mapper changes only that operation's result shape.
 */
class DealsProviderImpl(
    private val networkProvider: NetworkProvider,
    private val removeDealResponseMapper: RemoveDealResponseMapper,
    private val dealsListMapper: DealsListMapper,
    private val dealDetailsMapper: DealDetailsMapper,
    private val addDealResponseMapper: AddDealResponseMapper,
    private val dealValidationResponseMapper: DealValidationResponseMapper,
    private val checkDraftDealResponseMapper: CheckDraftDealResponseMapper,
    private val bundleDealMapper: BundleDealMapper,
    private val campaignTilesByLocationMapper: Mapper<CampaignTilesByLocationQuery.Data, CampaignTiles>,
    private val addPendingDealUpsellResponseMapper: AddPendingDealUpsellResponseMapper
) : CommonDealsProvider, DealsProvider {


    /**
     * The store, service method and tiles component are all optional here; a null serviceMethod or
     * tilesComponent short-circuits through ?. to null and is then omitted from the query.
     */
    private suspend fun fetchDealsList(dealsProviderInput: DealsProviderInput): DomainResult<List<Deals>> {
        val query = DealsListQuery(
            storeId = dealsProviderInput.storeId.asOptional(),
            serviceMethod = dealsProviderInput.serviceMethod?.toData().asOptional(),
            tilesComponent = dealsProviderInput.tilesComponent?.toData().asOptional()
        )
        // The deals list is always fetched fresh, never from the HTTP cache.
        return networkProvider.fetch(query, enableHttpCache = false).toDomainResult(dealsListMapper::map)
    }

    /**
     * Delegates unchanged to fetchDealsList, so getDeals returns the same list result with the
     * same caching choice.
     */
    override suspend fun getDeals(dealsProviderInput: DealsProviderInput): DomainResult<List<Deals>> {
        return fetchDealsList(dealsProviderInput)
    }

    override suspend fun getDealValidation(dealsProviderInput: DealsProviderInput): DomainResult<DealValidationResponse> {
        // Arguments are positional, so their order has to follow the query constructor: store,
        // cart, then deal code.
        val dealsValidation = DealValidationsQuery(
            dealsProviderInput.storeId,
            dealsProviderInput.cartId,
            dealsProviderInput.dealCode
        )
        return networkProvider.fetch(dealsValidation).toDomainResult(dealValidationResponseMapper::map)
    }

    override suspend fun checkDraftDeal(
        storeId: String,
        cartId: String,
        autoAddFulfilledDeal: Boolean?,
    ): DomainResult<CheckDraftDealResponse> {
        // The nullable flag is reduced to a plain Boolean with isTrue before it reaches the
        // mutation.
        val checkDraftDeal = CheckDraftDealMutation(
            storeId = storeId,
            cartId = cartId,
            autoAddFulfilledDeal = autoAddFulfilledDeal.isTrue()
        )
        // Only the checkDraftDeal field of the response data is handed to the mapper, not the
        // whole data object.
        return networkProvider.add(checkDraftDeal).toDomainResult { checkDraftDealResponseMapper.map(it.checkDraftDeal) }
    }

    /**
     * Unlike its neighbours this returns a bare Boolean, so callers learn only whether the draft
     * was cleared, with no error detail.
     */
    override suspend fun clearDraftDeal(cartId: String, storeId: String, dealCode: String): Boolean {
        // dealCode is non-null here, so asOptional always marks it present.
        val clearDraftDeal = ClearDraftDealMutation(
            cartId = cartId,
            storeId = storeId,
            dealCode = dealCode.asOptional()
        )
        // The clearDraftDeals field is read from the response, then successOrNull and isTrue
        // collapse the DomainResult into the returned Boolean.
        return networkProvider.add(clearDraftDeal).toDomainResult { result ->
            result.clearDraftDeals
        }.successOrNull().isTrue()
    }

    override suspend fun deal(storeId: String, dealCode: String, cartId: String): DomainResult<DealDetails> {
        // The query asks for component images of the DDP type alongside the deal, scoped to the
        // given cart.
        val dealsQuery = DealQuery(
            storeId = storeId,
            dealCode = dealCode,
            componentImagesType = ComponentImagesType.DDP.asOptional(),
            cartId = cartId
        )
        // Uses the suspending conversion, unlike most methods here, to apply dealDetailsMapper.
        return networkProvider.fetch(dealsQuery).toDomainResultSuspended(dealDetailsMapper::map)
    }

    /**
     * The deal input object is non-null, so the mutation argument is always present; only the deal
     * code and upsells may be left out.
     */
    override suspend fun addDealToCart(dealsProviderInput: DealsProviderInput): DomainResult<AddDealToCartResponse> {
        val dealCartInput = DealCartInput(
            storeId = dealsProviderInput.storeId,
            cartId = dealsProviderInput.cartId,
            dealCode = dealsProviderInput.dealCode.asOptional(),
            upsells = dealsProviderInput.getUpsellInput()
        )
        val dealsAdd = AddDealMutation(dealCartInput.asOptional())
        return networkProvider.add(dealsAdd).toDomainResult(addDealResponseMapper::map)
    }

    override suspend fun addPendingDealUpsell(
        cartId: String,
        parentDealCode: String,
        upsellDealCode: String
    ): DomainResult<AddPendingDealUpsellResponse> {
        // All three codes are required arguments and are passed as given, with no store ID.
        val addPendingDealUpsell = AddPendingDealUpsellMutation(
            cartId = cartId,
            parentDealCode = parentDealCode,
            upsellDealCode = upsellDealCode
        )
        return networkProvider.add(addPendingDealUpsell).toDomainResult(addPendingDealUpsellResponseMapper::map)
    }

    override suspend fun getProductUpsell(dealsProviderInput: DealsProviderInput): DomainResult<ProductUpsellDetail> {
        // Positional arguments again: the store ID comes first, then the product upsell code,
        // which also serves as the bundle's deal code in getUpsellInput.
        val productUpsellDetails = BundleDealQuery(dealsProviderInput.storeId, dealsProviderInput.productUpsellCode)
        return networkProvider.fetch(productUpsellDetails).toDomainResultSuspended(bundleDealMapper::map)
    }

    // Upsell deals take precedence over a single product upsell; absent when neither is set.
    private fun DealsProviderInput.getUpsellInput(): Optional<List<BundleInput>> {
        // Copied into local vals so the null and blank checks below can smart-cast them for use
        // inside the branch.
        val productUpsellCode = this.productUpsellCode
        val productsUpsellToAdd = this.productsUpsellToAdd
        var upsellInput: List<BundleInput>? = null
        // Example: one upsell with dealCode D1 and products [null, P2] yields BundleInput(D1,
        // [(empty code, 1), (P2, 1)]), because null product codes become empty strings. Appending
        // the empty list leaves the mapped entries unchanged.
        if(!upsellsToAdd.isNullOrEmpty()){
            upsellInput =
                upsellsToAdd?.map { ui ->
                    BundleInput(dealCode = ui.dealCode, products = ui.products.map { BundleProductInput(code = it ?: "", quantity = PRODUCT_UP_SELL_DEFAULT_QUANTITY) })
                }.orEmpty() + listOf<BundleInput>()
        } else if (!productUpsellCode.isNullOrBlank() && !productsUpsellToAdd.isNullOrEmpty()) {
            upsellInput = listOf(
                BundleInput(
                    dealCode = productUpsellCode,
                    products = productsUpsellToAdd.map { BundleProductInput(code = it, quantity = PRODUCT_UP_SELL_DEFAULT_QUANTITY) }
                )
            )
        }
        // When neither branch matched, upsellInput is still null and the upsells field is left out
        // of the cart input.
        return upsellInput.asOptional()
    }

    companion object {
        /**
         * The input carries no quantity, so every upsell product is sent with this fixed quantity
         * of 1.
         */
        private const val PRODUCT_UP_SELL_DEFAULT_QUANTITY = 1
    }

    /**
     * Cart, deal code and store are taken from the input as required arguments, and the response
     * is converted by the RemoveDealResponseMapper imported from the commons module.
     */
    override suspend fun removeConflictingDealsFromCart(dealsProviderInput: DealsProviderInput): DomainResult<RemoveConflictingDealsFromCartResponse> {
        val removeConflictingDealsFromCartMutation =
            RemoveConflictingDealsFromCartMutation(
                cartId = dealsProviderInput.cartId,
                dealCode = dealsProviderInput.dealCode,
                storeId = dealsProviderInput.storeId,
            )
        return networkProvider.add(removeConflictingDealsFromCartMutation).toDomainResult(removeDealResponseMapper::map)
    }

    override suspend fun fetchCampaignTilesByLocation(
        location: CampaignTilesLocation,
        storeId: String
    ): DomainResult<CampaignTiles> {
        // The domain location is matched to the GraphQL constant by name alone, so both enums must
        // keep identical constant names for this lookup to succeed.
        val locationForQuery = CampaignLocationInput(
            location = com.bralenor.domnetworksdk.graphql.model.type.CampaignTilesLocation.valueOf(location.name)
        )
        // The store ID goes in as a plain argument beside the location input, and the tiles result
        // is mapped through the generic campaign tiles mapper.
        return networkProvider.fetch(CampaignTilesByLocationQuery(locationForQuery, storeId))
            .toDomainResult(campaignTilesByLocationMapper::map)
    }



}

/**
 * Wraps a nullable input for a GraphQL operation: a null value is left out of the request.
 */
private fun <T> T?.asOptional(): Optional<T> = Optional.presentIfNotNull(this)
