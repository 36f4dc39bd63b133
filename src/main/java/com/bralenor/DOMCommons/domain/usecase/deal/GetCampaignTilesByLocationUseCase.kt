/*
 * Declares the contract for loading campaign tiles for a given location, returning them or an
 * error in a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.CampaignTiles
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.domain.state.DomainResult

interface GetCampaignTilesByLocationUseCase {
    suspend fun getCampaignTilesByLocation(location: CampaignTilesLocation): DomainResult<CampaignTiles>
}
