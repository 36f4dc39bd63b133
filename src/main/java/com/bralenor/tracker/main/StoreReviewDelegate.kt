/*
 * Adds a store review prompt to the tracker screen when the store profile has a Google review
 * link. Setup runs in the constructor, so there is nothing to call afterwards. A tap logs an
 * analytics event and opens the link with an ACTION_VIEW intent.
 */
package com.bralenor.tracker.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.views.TrackerReviewStoreView

class StoreReviewDelegate(private val activity: TrackerActivity, private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?, private val session: MobileAppSession) {

    init {
        setUpFragment()
    }

    /** The tap's event (page, event name, action), as the tracker's other taps send it. */
    private fun trackAnalyticsWithUpdateData(pageName: String, eventName: String, eventAction: String) =
        Analytics.trackEvent(Analytics.Builder(pageName, eventName, eventAction).build())

    private fun onReviewClicked() {
        trackAnalyticsWithUpdateData("Pizza Tracker", "Review us on Google", "Tap")
        // setUpFragment adds the view only when this entry is non-blank, so the parsed link is
        // never empty here.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(session.storeProfile.socialReviewLinks[GOOGLE_MY_BUSINESS]))
        activity.startActivity(intent)
    }

    private fun setUpFragment() {
        // With no placed order, no store profile, no link map, or a blank "gmb" link, nothing is
        // added and the container is not touched.
        if (placeOrderTrackerInfo == null || session.storeProfile == null || session.storeProfile.socialReviewLinks == null || session.storeProfile.socialReviewLinks[GOOGLE_MY_BUSINESS].isNullOrBlank()) {
            return
        }

        val trackerReviewStoreView = TrackerReviewStoreView(activity)
        trackerReviewStoreView.bind(object : TrackerReviewStoreView.OnReviewStoreClicked {
            override fun onClicked() {
                onReviewClicked()
            }
        })

        // The container is made visible only on this path, after the review view exists.
        activity.findViewById<FrameLayout>(R.id.reviewStoreContainerView).apply {
            visibility = View.VISIBLE
            addView(trackerReviewStoreView)
        }
    }

    companion object {
        /**
         * Key of the Google review link in the store profile's socialReviewLinks map.
         */
        private const val GOOGLE_MY_BUSINESS = "gmb"
    }

}
