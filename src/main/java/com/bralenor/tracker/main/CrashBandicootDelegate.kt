/*
 * Shows a tappable offer image on the tracker screen while a remote feature flag is on, and opens
 * an external link when it is tapped. Construction runs setUpUi at once, so the activity must
 * already contain imgCrashBandicoot when this is built. A tap logs a Redeem event and then picks
 * one of two fixed links, depending on whether Google Play services reports SUCCESS on the device.
 * If starting the view intent throws, the same link goes to the browser-only helper.
 */
package com.bralenor.tracker.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.config.ConfigKey
import com.bralenor.factory.Factory
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class CrashBandicootDelegate(
        private val activity: TrackerActivity
) {


    companion object {
        private const val CRASHBANDICOOT_LINK_PLAY = "https://urldefense.proofpoint.com/v2/url?u=https-3A__cotr.play.king.com_7n52_DominosCP&d=DwMGaQ&c=tuuk6YS91SuQukMhvUXrnA&r=heJM1MVOzQ2Qpng4yiEvp0CUZ88rU4JRQsF0GKU6wqg&m=jUBxT68lZD1EOzyZPW31trJXv9wlM30ipRzFF5VFoEU&s=8ooggm1UDLPA0Qp8ZmZ-sDfUois6n1R7diVZX5GANFQ&e="
        private const val CRASHBANDICOOT_LINK_NON_PLAY = "https://urldefense.proofpoint.com/v2/url?u=https-3A__cotr.play.king.com_7n52_DominosCP&d=DwMGaQ&c=tuuk6YS91SuQukMhvUXrnA&r=heJM1MVOzQ2Qpng4yiEvp0CUZ88rU4JRQsF0GKU6wqg&m=XTzWZBlYR3xQ7Pccz-8eT0mWr15KCXSdJkwh3kgRUPY&s=408PK5Re5LAd72B1qpEylc4eVaSy47mL_OhxgwVrAdw&e="
    }

    init {
        setUpUi()
    }

    private fun openAppStore() {
        Analytics.trackEvent(Analytics.Builder("Order Confirmation").eventName("Redeem").build())
        // Any result other than SUCCESS, such as services that are missing or need an update,
        // takes the else branch and its link.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) { // Play has valid app
            try {
                // Catching Exception covers startActivity throwing when no app resolves the
                // intent; the fallback retries with the same URL.
                activity.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(CRASHBANDICOOT_LINK_PLAY)))
            } catch (e: Exception) {
                activity.openOnlyBrowserImplicitIntent(CRASHBANDICOOT_LINK_PLAY)
            }
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(CRASHBANDICOOT_LINK_NON_PLAY)))
            } catch (e: Exception) {
                activity.openOnlyBrowserImplicitIntent(CRASHBANDICOOT_LINK_NON_PLAY)
            }
        }
    }

    private fun setUpUi() {
        // Checking to see if we should display the Crash Bandicoot offer
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_CRASH_BANDICOOT)) return

        // The impression is logged once for each construction while the flag is on, before any tap
        // happens.
        Analytics.trackPageImpression("Order Confirmation", "Bandicoot_offer_shown")
        val crashBandicootImg: ImageView = activity.findViewById(R.id.imgCrashBandicoot)
        crashBandicootImg.visibility = View.VISIBLE
        // The listener is set only here, so while the flag is off the image keeps its layout
        // visibility and has no tap handling.
        crashBandicootImg.setOnClickListener { openAppStore() }
    }
}
