package com.bralenor.domproduct.productBuilder.data.featuredDeal

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.servicemethod.toData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImagesType
import com.bralenor.domnetworksdk.graphql.model.type.TilesComponent
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domproduct.data.model.FeaturedDealProviderInput
import com.bralenor.domproduct.data.provider.FeaturedDealProvider
import com.bralenor.domproduct.domain.model.FeaturedDeal
import com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal.FeatureDealMapper

/**
 * This provider fetches the featured deal through a DealsListQuery.
 * It uses the NetworkProvider to make the network call and the FeatureDealMapper to map the result to the FeaturedDeal model.
 * */

internal class FeaturedDealProviderImpl(
    private val networkProvider: NetworkProvider,
    private val featureDealMapper: FeatureDealMapper
) : FeaturedDealProvider {

    /**
     * A null storeId or serviceMethod is sent as absent rather than as an explicit null, while the
     * tile component and tile type are always sent.
     */
    private suspend fun fetchDealsList(featuredDealProviderInput: FeaturedDealProviderInput):
            DomainResult<FeaturedDeal> =
        networkProvider.fetch(
            DealsListQuery(
                storeId = Optional.presentIfNotNull(featuredDealProviderInput.storeId),
                serviceMethod = Optional.presentIfNotNull(featuredDealProviderInput.serviceMethod?.toData()),
                tilesComponent = Optional.presentIfNotNull(TilesComponent.FEATURED_DEALS),
                componentImagesType = Optional.presentIfNotNull(ComponentImagesType.NATIONAL_DEAL_TILE)
            )
        ).toDomainResult { featureDealMapper.map(it) }

    /**
     * Delegates to fetchDealsList, and toDomainResult wraps the fetched response and the
     * mapper output in a DomainResult.
     */
    override suspend fun fetchFeaturedDeal(featuredDealProviderInput: FeaturedDealProviderInput): DomainResult<FeaturedDeal> {
        return fetchDealsList(featuredDealProviderInput)
    }

}
