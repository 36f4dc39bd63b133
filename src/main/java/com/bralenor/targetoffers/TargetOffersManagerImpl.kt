/*
 * Answers the appboost eligibility check by calling the shared offer data source from
 * DataSourceFactory. It wraps the suspend call in runBlocking, so callers get a plain Boolean.
 */
package com.bralenor.targetoffers

import com.bralenor.factory.DataSourceFactory
import com.bralenor.targetoffers.model.OfferEligibilityRequest
import kotlinx.coroutines.runBlocking

class TargetOffersManagerImpl : TargetOffersManager {
    override fun getApp50Eligibility(email: String): Boolean {
        // Blocks the calling thread until the network call finishes, so this should not be called
        // on the main thread.
        return runBlocking {
            val dataSource = DataSourceFactory.targetOffersDataSource
            // Only the email is supplied; the other two request fields are sent as empty strings.
            val request = OfferEligibilityRequest(email, "", "")
            dataSource.getOfferEligibility(APP_BOOST, request)
        }
    }

    companion object {
        private const val APP_BOOST = "appboost"
    }
}
