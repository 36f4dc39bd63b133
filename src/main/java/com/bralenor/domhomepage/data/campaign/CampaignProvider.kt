/*
 * Declares the source of campaign cards, each result wrapped in a DomainResult.
 */
package com.bralenor.domhomepage.data.campaign

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domhomepage.domain.model.CampaignCard

interface CampaignProvider {
    fun fetchCampaigns(): DomainResult<CampaignCard>
}
