/*
 * Holds one fixed campaign response that CampaignProviderImpl reads in place of fetched data.
 */
package com.bralenor.domhomepage.data.campaign

import com.bralenor.domhomepage.domain.model.CampaignCard

object HardcodedCampaignCardResponse {

    /**
     * Built once, when the object is first accessed, and shared by every caller.
     */
    val response = CampaignCardResponse(
        campaignResponse = CampaignCard(
            title = "Campaign Title",
            description = "Campaign description",
            legalCopy = "Legal copy"
        )
    )

}
