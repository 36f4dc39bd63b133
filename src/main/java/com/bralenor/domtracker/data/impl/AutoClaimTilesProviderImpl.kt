/*
 * Implements AutoClaimTilesProvider by building a COTAutoClaimTilesQuery from the email and
 * running it through the injected NetworkProvider's fetch, returning that result unchanged.
 */
package com.bralenor.domtracker.data.impl

import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.AutoClaimTilesProvider

class AutoClaimTilesProviderImpl(
    private val networkProvider: NetworkProvider,
) : AutoClaimTilesProvider {

  override suspend fun fetchCOTAutoClaimTiles(
      email: String,
  ): NetworkResult<COTAutoClaimTilesQuery.Data> {
    return networkProvider.fetch(COTAutoClaimTilesQuery(email))
  }
}
