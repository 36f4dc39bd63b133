/*
 * Defines how a campaign card is fetched: a non-suspending call that returns a DomainResult.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domhomepage.domain.model.CampaignCard

interface GetCampaignUseCase {

    fun get():DomainResult<CampaignCard>
}
