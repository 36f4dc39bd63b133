/*
 * Declares a suspending fetch of COTAutoClaimTilesQuery data for one email address, wrapped in a
 * NetworkResult.
 */
package com.bralenor.domcommons.data.tracker

import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface AutoClaimTilesProvider {
    suspend fun fetchCOTAutoClaimTiles(email: String): NetworkResult<COTAutoClaimTilesQuery.Data>
}
