/*
 * Implements the tiles lookup by building a COTAutoClaimTilesQuery with the email as userEmail and
 * passing it to the injected NetworkProvider's fetch, returning that NetworkResult unchanged.
 */
package com.bralenor.domcommons.data.tracker

import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class AutoClaimTilesProviderImpl (
    private val networkProvider: NetworkProvider,
) : AutoClaimTilesProvider {
    override suspend fun fetchCOTAutoClaimTiles(email: String): NetworkResult<COTAutoClaimTilesQuery.Data> =
        networkProvider.fetch(COTAutoClaimTilesQuery(userEmail = email))
}
