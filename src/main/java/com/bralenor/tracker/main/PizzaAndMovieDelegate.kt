/*
 * Decides whether to show the Pizza and Movie fragment in frmPam, behind a remote feature flag,
 * and which of two paths leads there. When placeOrderTrackerInfo is present, it reads the promo
 * from the order's metadata and shows it at once. Otherwise it uses the activity's
 * trackerViewModel status LiveData: it reads the current value if there is one, or it observes
 * once until the first emission. Both paths end in openPamFragment, which makes frmPam visible and
 * puts a new PizzaAndMovieFragment into it, along with a flag that records which path was taken.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.u_2
import com.bralenor.R
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.EpixPromo
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.tracker.fragment.PizzaAndMovieFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

class PizzaAndMovieDelegate(
        private val activity: TrackerActivity,
        private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?
) {

    init {
        setUpUi()
    }

    private fun handlePlaceOrderFlow() {
        // Any null in this chain ends without showing anything. After the elvis return,
        // placeOrderTrackerInfo is known to be non-null, so the next line reads it directly.
        // Unlike the tracker path, this path does not check isEnabled, so any promo that is
        // present gets shown.
        val epixPromo = placeOrderTrackerInfo?.orderDto?.metaData?.epixPromo ?: return
        openPamFragment(epixPromo, placeOrderTrackerInfo.orderDto.pulseOrderGUID, true)
    }

    private fun handleTpsFlow() {
        // Observing coming from TPS
        // Grabbing metadata from order.
        if (activity.trackerViewModel.trackerStatusData.value != null) {
            // We already have the data lets just call out PAM
            val status = activity.trackerViewModel.trackerStatusData.value ?: return
            val epixPromo = status.metaData?.epixPromo ?: return
            // Opens PAM whenever the promo carries an isEnabled value
            if (epixPromo.isEnabled != null) {
                // A false isEnabled still passes this check; only a null value keeps the fragment
                // hidden.
                openPamFragment(epixPromo, status.pulseOrderGuid, false)
            }
        } else {
            // We need to observe
            activity.trackerViewModel.trackerStatusData.observe(
                    activity,
                    object : u_2<TrackerOrderStatus?> {
                        override fun onChanged(status: TrackerOrderStatus?) {
                            if (status != null) {
                                // Checking to see if isEnabled is present
                                val epixPromo = status.metaData?.epixPromo
                                if (epixPromo != null && epixPromo.isEnabled != null) {
                                    openPamFragment(epixPromo, status.pulseOrderGuid, false)
                                }
                            }
                            // The observer removes itself after the first callback, even for a
                            // null status or one with no promo. So this path opens the fragment at
                            // most once, and later status updates never show it.
                            activity.trackerViewModel.trackerStatusData.removeObserver(this)
                        }
                    }
            )
        }
    }

    private fun openPamFragment(promo: EpixPromo, pulseOrderGuid: String, isPlaceOrderFlow: Boolean) {
        // frmPam must exist in the activity layout; a null lookup would throw when visibility is
        // set.
        activity.findViewById<FrameLayout>(R.id.frmPam).visibility = View.VISIBLE
        val pamFragment = PizzaAndMovieFragment.newInstance(promo, pulseOrderGuid, isPlaceOrderFlow)
        val transaction = activity.supportFragmentManager.o()
        transaction.c(pamFragment, R.id.frmPam)
        transaction.g()
    }

    private fun setUpUi() {
        // Checking to see if we should display the Pizza and Movie fragment
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_PAM)) return

        // A non-null placeOrderTrackerInfo means order confirmation, so the tracker status is
        // never consulted in that case.
        if (placeOrderTrackerInfo != null) {
            handlePlaceOrderFlow()
        } else {
            handleTpsFlow()
        }
    }
}
