package com.bralenor.dtm.tokenfactory

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.DateUtil
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.models.tracker.TripData
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Seeds the cached token and expiry from the trip data passed in, so the first getToken call needs
 * no network fetch.
 */
class TripAuthTokenFactory(private val session : MobileAppSession, tripData: TripData, pulseOrderGuid : String) :
    AuthTokenFactory {

    private var token : String? = null
    private var orderGuid : String = pulseOrderGuid
    private var expiryTime : String? = null

    init {
        token = tripData.accessToken
        expiryTime = tripData.expirationTimeStamp
    }

    /**
     * AuthTokenFactory implementation, returns the cached token and fetches a new one in the background when it has expired
     */
    override fun getToken(authTokenContext: AuthTokenContext): String {
        // Each call made while expired launches its own fetch, because nothing marks a fetch as
        // already running.
        if (DateUtil.isTokenExpired(expiryTime)) {
            fetchNewToken()
        }
        // Until a token is known this returns an empty string rather than throwing, since the
        // interface requires a non-null value.
        return token ?: ""
    }

    private fun fetchNewToken() {
        // fire and forget: the current call does not wait for the new token and returns the cached one
        CoroutineScope(Dispatchers.Default).launch {
            // A null result leaves the old token and expiry in place, so the next expired check
            // starts another fetch.
            val tripData = DataProvider.getTrackerSourceV2()
                .getTripData(session.market, session.locale, orderGuid)
            if (tripData != null) {
                token = tripData.accessToken
                expiryTime = tripData.expirationTimeStamp
            }
        }
    }

}
