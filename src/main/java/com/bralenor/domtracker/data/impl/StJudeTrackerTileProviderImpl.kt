/*
 * Fetches St Jude tile data for one store order through NetworkProvider.fetch and returns the
 * NetworkResult unchanged.
 */
package com.bralenor.domtracker.data.impl

import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.StJudeTrackerTileProvider

class StJudeTrackerTileProviderImpl(private val networkProvider: NetworkProvider) : StJudeTrackerTileProvider {
    override suspend fun fetchStJudeTrackerTileData(
        storeOrderId: String,
        storeId: String
    ): NetworkResult<StJudeThanksAndGivingOcpAndTrackerTileQuery.Data> {
        // Both ids are Strings, so the named arguments keep them from being swapped.
        return networkProvider.fetch(
            StJudeThanksAndGivingOcpAndTrackerTileQuery(
                storeOrderId = storeOrderId,
                storeId = storeId
            )
        )
    }
}
