/*
 * Wraps a CampaignCard as the campaign response that CampaignCardMapper turns into a domain card.
 */
package com.bralenor.domhomepage.data.campaign

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domhomepage.domain.model.CampaignCard

@ExcludeFromJacocoGeneratedReport
data class CampaignCardResponse(
    val campaignResponse: CampaignCard,
)
