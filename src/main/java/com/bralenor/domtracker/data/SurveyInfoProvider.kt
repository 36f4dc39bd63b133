/*
 * Declares one call that fetches survey information for an order's action track.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface SurveyInfoProvider {
  suspend fun getSurveyInfo(actionTrack: String): NetworkResult<SurveyInfoQuery.Data>
}
