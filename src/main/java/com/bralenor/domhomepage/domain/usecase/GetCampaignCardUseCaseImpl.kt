/*
 * Answers campaign-card requests by passing each call directly to the injected campaign provider.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domhomepage.data.campaign.CampaignProvider
import com.bralenor.domhomepage.domain.model.CampaignCard

internal class GetCampaignCardUseCaseImpl(
    private val campaignProvider: CampaignProvider
) : GetCampaignUseCase {

    override fun get(): DomainResult<CampaignCard> {
        // Returns the provider's result as is, with no mapping or caching.
        return campaignProvider.fetchCampaigns()
    }

}
