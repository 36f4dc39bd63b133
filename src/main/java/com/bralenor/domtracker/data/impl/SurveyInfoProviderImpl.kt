/*
 * Fetches survey info for one actionTrack value through NetworkProvider.fetch and returns the
 * NetworkResult as is, with no mapping or error handling here.
 */
package com.bralenor.domtracker.data.impl

import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.SurveyInfoProvider

class SurveyInfoProviderImpl(private val networkProvider: NetworkProvider) : SurveyInfoProvider {
    override suspend fun getSurveyInfo(actionTrack: String): NetworkResult<SurveyInfoQuery.Data> {
        return networkProvider.fetch(
            SurveyInfoQuery(
                actionTrack
            )
        )
    }
}
