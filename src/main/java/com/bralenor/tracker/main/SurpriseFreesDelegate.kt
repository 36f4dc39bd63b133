/*
 * Shows the Surprise Frees winner fragment when the order's metadata says a surprise free was
 * awarded, behind a remote feature flag. On construction, setUpUi takes the metadata either from
 * placeOrderTrackerInfo or from the activity's trackerViewModel status, using the current value or
 * else the first emitted one. It passes that metadata to handleMetaData along with a page name for
 * analytics. handleMetaData then sets the public isShowSurpriseFreeProduct flag, logs an
 * impression, makes the delivery-instructions and frmSurpriseFree views visible, and places a new
 * SurpriseFreesFragment in frmSurpriseFree.
 */
package com.bralenor.tracker.main

import android.view.View
import androidx.lifecycle.u_2
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.dto.MetaData
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.tracker.fragment.SurpriseFreesFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.setViewVisible

class SurpriseFreesDelegate(
        private val activity: TrackerActivity,
        private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?
) {

    /**
     * Stays false until handleMetaData sees an award and is never reset here. In the observe path,
     * readers see false until the first status arrives.
     */
    var isShowSurpriseFreeProduct = false


    init {
        setUpUi()
    }


    // Handles metaData
    fun handleMetaData(metaData: MetaData, name: String) {
        // surpriseFreeAwarded is nullable; both null and false return before any state, analytics
        // or view change.
        if (metaData.surpriseFreeAwarded != true)
            return
        isShowSurpriseFreeProduct = true
        Analytics.trackPageImpression(name, "Surprise_Frees_Winner")

        val llDeliveryInstructions: View = activity.findViewById(R.id.llDeliveryInstructions)
        llDeliveryInstructions.setViewVisible()

        val frmSurpriseFree: View = activity.findViewById(R.id.frmSurpriseFree)
        frmSurpriseFree.setViewVisible()

        val surpriseFreeFragment = SurpriseFreesFragment.newInstance(name)
        val transaction = activity.supportFragmentManager.o()
        transaction.m(R.id.frmSurpriseFree, surpriseFreeFragment, null)
        transaction.g()
    }

    private fun setUpUi() {
        // Don't show Surprise Frees to anyone if feature is disabled
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.SURPRISE_FREE))
            return

        // Place Order
        if (placeOrderTrackerInfo != null) {
            // The place-order path returns here whether or not metaData exists, so the view model
            // is skipped for confirmations.
            placeOrderTrackerInfo.orderDto.metaData?.let { metaData -> handleMetaData(metaData, "Order Confirmation") }
            return
        }
        val trackerViewModel = activity.trackerViewModel

        // Grabbing metadata from order.
        if (trackerViewModel.trackerStatusData.value != null) {
            val data = checkNotNull(trackerViewModel.trackerStatusData.value as TrackerOrderStatus)
            // The page name "Pizza Tracker" separates this path from order confirmation in
            // analytics.
            data.metaData?.let { metaData -> handleMetaData(metaData, "Pizza Tracker") }
        } else {
            // Observing for data
            trackerViewModel.trackerStatusData.observe(activity, object : u_2<TrackerOrderStatus?> {
                override fun onChanged(status: TrackerOrderStatus?) {
                    status?.metaData?.let { metaData -> handleMetaData(metaData, "Pizza Tracker") }
                    // Removing itself after the first callback means only the first status is
                    // checked, including a null one.
                    trackerViewModel.trackerStatusData.removeObserver(this)
                }
            })
        }
    }
}
