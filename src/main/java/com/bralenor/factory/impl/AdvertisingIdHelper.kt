/*
 * Fetches the device's advertising ID and limit-ad-tracking flag from Google Play services and
 * caches the first successful result. Calls are synchronized so they share one attempt counter,
 * and after three failed tries it returns null without calling again.
 */
package com.bralenor.factory.impl

import com.bralenor.App
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdvertisingIdHelper {

    private var numberOfTrial: Int = 0
    private var advertisingData: Pair<String?, Boolean>? = null

    /**
     * Any exception becomes null, which the caller counts as a failed trial.
     */
    private fun getAdvertisingIdInfo(app: App): Pair<String?, Boolean>? {
        return try {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(app.applicationContext)
            idInfo?.let { Pair(it.id, it.isLimitAdTrackingEnabled) }
        } catch (ex: Exception) {
            null
        }
    }

    @Synchronized
    fun loadAdvertisingId(app: App): Pair<String?, Boolean>? {
        advertisingData?.let { return it }

        // try to get the advertising id only 3 times.
        if (numberOfTrial < 3) {
            numberOfTrial++
            getAdvertisingIdInfo(app)?.let {
                advertisingData = it
                return it
            }
        }

        return null
    }

}
