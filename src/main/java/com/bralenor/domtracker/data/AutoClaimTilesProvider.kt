/*
 * Declares a single suspend call that fetches the auto-claim tiles tied to an email address.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface AutoClaimTilesProvider {
  suspend fun fetchCOTAutoClaimTiles(
      email: String,
  ): NetworkResult<COTAutoClaimTilesQuery.Data>
}
