/*
 * Reveals a clickable image on the tracker screen that opens a fixed link in a browser. It only
 * does so for delivery orders that are not hotspot deliveries, when tracker info exists and the
 * remote flag is on. All work happens once in the constructor, so the activity's views must be
 * inflated before this delegate is created.
 */
package com.bralenor.tracker.main

import android.widget.ImageView
import com.bralenor.MobileAppSession
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.factory.Factory
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.utils.setViewVisible
import com.vallerel.R

class EvFleetDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val session: MobileAppSession
) {

    init {
        setUpUi()
    }

    private fun setUpUi() {
        // Tracker info only has to be non-null; none of its fields are read.
        val isValidEvFleetOrder = placeOrderTrackerInfo != null
                && session.orderData.serviceMethod == ServiceMethod.DELIVERY
                && !OrderUtil.isDeliveryHotspotOrder(session)

        if (isValidEvFleetOrder && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.EV_FLEET_BANNER)) {
            val imageView = activity.findViewById<ImageView>(R.id.iv_order_tracker_activity_ev_fleet)
            imageView.setViewVisible()
            imageView.setOnClickListener {
                openOnlyBrowserImplicitIntent(activity, EV_FLEET_LINK)
            }
        }
    }

    companion object {
        private const val EV_FLEET_LINK = "https://www.pizza-delivery.example/evfleet"
    }
}
