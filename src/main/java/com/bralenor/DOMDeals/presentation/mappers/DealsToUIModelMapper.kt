/*
 * Builds the deals list screen model on the injected dispatcher. National deals are dropped, and
 * the rest become local deal tiles with mapped prices. Campaign tiles go to the campaign tile
 * mapper and fill the national campaigns list.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.data.deal.CampaignTile
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.presentation.mappers.CampaignTileUIModelMapper
import com.bralenor.domdeals.presentation.uiModel.DealsListUIModel
import com.bralenor.domdeals.presentation.uiModel.DealsUIModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DealsToUIModelMapper(
    private val priceToUIModelMapper: PriceToUIModelMapper,
    private val campaignTileUIModelMapper: CampaignTileUIModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Both inputs default to null, so a caller can supply only deals, only campaigns, or neither.
     */
    suspend fun map(
        deals: List<Deals>? = null,
        campaigns: List<CampaignTile>? = null
    ): DealsListUIModel = withContext(coroutineDispatcher) {
        // Only deals with national set to false are kept, so isNational on every tile below is
        // false; for example, three deals with one national give two tiles.
        val filteredDealsList = deals?.filter { !it.national }

        // A null deals list gives an empty localDeals list instead of null.
        val dealUiModelList = filteredDealsList?.map { the ->
            DealsUIModel(
                code = the.code,
                name = the.name,
                tileSubtitle = the.tileSubtitle,
                shortDescription = the.shortDescription,
                ribbon = the.ribbon,
                termsAndConditions = the.termsAndConditions,
                disclaimer = the.disclaimer,
                dealTagDescriptionMarkdown = the.tagDescriptionMarkdown,
                hasSlots = the.hasSlots,
                isNational = the.national,
                price = priceToUIModelMapper.map(the.price),
                imageBaseUrl = the.tileImageBaseUrl,
                dealTileType = the.dealTileType
            )
        } ?: emptyList()

        // A null result from the campaign mapper is replaced with an empty list, so both lists in
        // the model are non-null.
        DealsListUIModel(
            nationalCampaigns = campaignTileUIModelMapper.map(campaigns) ?: emptyList(),
            localDeals = dealUiModelList
        )
    }
}
