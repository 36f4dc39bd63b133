/*
 * Declares a suspending fetch of StJudeTrackerTileData for one store order; storeOrderId comes
 * before storeId in the parameter list.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.StJudeTrackerTileData

interface StJudeTrackerTileDataUseCase {

    suspend fun fetchStJudeTrackerTile(
        storeOrderId: String,
        storeId: String
    ): DomainResult<StJudeTrackerTileData>
}
