/*
 * Maps a list of domain deals to UI models, choosing one variant mapper for each deal. The mapper
 * holds no state beyond its five injected delegates.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

class LoyaltyDealsUiModelMapper(
    private val defaultMapper: LoyaltyDealsUiModelDefaultMapper,
    private val memberExclusiveMapper: LoyaltyDealsUiModelMemberExclusiveMapper,
    private val loyaltyDropsUiModelMapper: LoyaltyDropsUiModelMapper,
    private val bandJumperMapper: LoyaltyDealsUiModelBandJumperMapper,
    private val perkMapper: LoyaltyDealsUiModelPerkMapper,
) : Mapper<List<LoyaltyDeals>, List<LoyaltyDealsUiModel>> {

    /**
     * Output size and order match the input, and an empty list yields an empty list.
     */
    override fun map(from: List<LoyaltyDeals>): List<LoyaltyDealsUiModel> = from.map { mapDeals(it) }

    /**
     * Branch order decides overlaps: isPerk is checked before member-only and type, so a perk of
     * type DROPS goes to perkMapper. Anything unmatched falls to defaultMapper.
     */
    private fun mapDeals(deals: LoyaltyDeals): LoyaltyDealsUiModel = when {
        deals.isPerk -> perkMapper.map(deals)
        deals.isMemberOnlyOffer -> memberExclusiveMapper.map(deals)
        deals.type == LoyaltyType.DROPS -> loyaltyDropsUiModelMapper.map(deals)
        deals.type == LoyaltyType.BAND_JUMPER -> bandJumperMapper.map(deals)
        else -> defaultMapper.map(deals)
    }
}
