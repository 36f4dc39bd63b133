/*
 * Supplies the campaign card by passing the fixed HardcodedCampaignCardResponse through
 * CampaignCardMapper.
 */
package com.bralenor.domhomepage.data.campaign

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domhomepage.domain.mapper.CampaignCardMapper
import com.bralenor.domhomepage.domain.model.CampaignCard

class CampaignProviderImpl(
    private val campaignCardMapper: CampaignCardMapper,
) : CampaignProvider {

    /**
     * Always returns Success, since no step here yields a failure, and each call gives back the
     * same fixed card.
     */
    override fun fetchCampaigns(): DomainResult<CampaignCard> {
        val response = HardcodedCampaignCardResponse.response
        return DomainResult.Success(campaignCardMapper.map(response))
    }
}
