/*
 * Fetches St. Jude tracker tile data for a store order from StJudeTrackerTileProvider. The
 * injected mapper turns the query data into StJudeTrackerTileData, and the result is wrapped in a
 * DomainResult.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery
import com.bralenor.domtracker.data.StJudeTrackerTileProvider
import com.bralenor.domtracker.domain.model.StJudeTrackerTileData
import com.bralenor.domtracker.domain.usecase.StJudeTrackerTileDataUseCase

internal class StJudeTrackerTileDataUseCaseImpl(
    private val stJudeTrackerTileProvider: StJudeTrackerTileProvider,
    private val stJudeTrackerTileMapper:
    Mapper<StJudeThanksAndGivingOcpAndTrackerTileQuery.Data, StJudeTrackerTileData>
) : StJudeTrackerTileDataUseCase {

    override suspend fun fetchStJudeTrackerTile(storeOrderId: String, storeId: String): DomainResult<StJudeTrackerTileData> {
        // Argument order matters here: storeOrderId comes first, then storeId. Both are plain
        // Strings, so swapping them would still compile.
        val result = stJudeTrackerTileProvider.fetchStJudeTrackerTileData(storeOrderId, storeId)
        return result.toDomainResult { stJudeTrackerTileMapper.map(it) }
    }
}
