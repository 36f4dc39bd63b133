/*
 * Fetches campaign tiles for a location by reading the current store's id through the store-info
 * use case, then asking the deals provider for that location's tiles and returning its result as
 * is.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.CampaignTiles
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase

internal class GetCampaignTilesByLocationUseCaseImpl(
    private val dealProvider: CommonDealsProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
) : GetCampaignTilesByLocationUseCase {
    private suspend fun getStoreId(): String? = getInfoStoreUseCase.get()?.id

    override suspend fun getCampaignTilesByLocation(
        location: CampaignTilesLocation,
    ): DomainResult<CampaignTiles> = dealProvider.fetchCampaignTilesByLocation(
        location = location,
        storeId = getStoreId().orEmpty(),
    )
}
