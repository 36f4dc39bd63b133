/*
 * Declares one call that fetches St. Jude tile data for the tracker, keyed by store order id and
 * store id.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface StJudeTrackerTileProvider {
  suspend fun fetchStJudeTrackerTileData(
      storeOrderId: String,
      storeId: String,
  ): NetworkResult<StJudeThanksAndGivingOcpAndTrackerTileQuery.Data>
}
