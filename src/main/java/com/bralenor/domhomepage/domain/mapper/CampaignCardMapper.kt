/*
 * Converts a CampaignCardResponse into the CampaignCard domain model for CampaignProviderImpl.
 */
package com.bralenor.domhomepage.domain.mapper

import com.bralenor.domhomepage.data.campaign.CampaignCardResponse
import com.bralenor.domhomepage.domain.model.CampaignCard

class CampaignCardMapper() {

    infix fun map(response: CampaignCardResponse): CampaignCard {
        response.campaignResponse.run {
            CampaignCard(
                title = title,
                description = description,
                legalCopy = legalCopy
            )
        }
        // Returns the CampaignCard instance the response already holds, so the caller and the
        // response share one object.
        return response.campaignResponse
    }

}
