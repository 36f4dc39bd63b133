/*
 * Places a delivery-insurance fragment on the tracker screen at construction time. The config's
 * show status picks the top or bottom slot, ignoring case. The fragment is added only when that
 * status and the insurance URL are non-blank and the order is a delivery or hotspot order. The
 * chosen container is made visible, and the fragment gets the current tracker status and the order
 * GUID.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.commit

import com.bralenor.R
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.fragment.DeliveryInsuranceFragment

class DeliveryInsuranceDelegate(
    private val activity: TrackerActivity,
    private val trackerInfo: TrackerInfo,
    private val appConfig: ApplicationConfiguration
) {
    init {
        setUpFragment()
    }

    private fun setUpFragment() {
        val isTop = "TOP".equals(appConfig.deliveryInsuranceShowStatus, ignoreCase = true)
        val isBottom = "BOTTOM".equals(appConfig.deliveryInsuranceShowStatus, ignoreCase = true)

        // A status other than TOP or BOTTOM, for example "middle", passes this check but matches
        // neither branch below, so nothing is shown.
        val showInsurance = !appConfig.deliveryInsuranceShowStatus.isNullOrBlank()
                && !appConfig.deliveryInsuranceUrl.isNullOrBlank()
                && (trackerInfo.serviceMethod == ServiceMethod.DELIVERY
                        || trackerInfo.serviceMethod == ServiceMethod.HOTSPOT)

        if (isTop && showInsurance) {
            activity.findViewById<FrameLayout>(R.id.fl_deliveryInsuranceTopBlock).visibility = View.VISIBLE
            val fragmentManager = activity.supportFragmentManager
            // commit(true) allows state loss, so the add still goes through after the activity has
            // saved its state.
            fragmentManager.commit(true) {
                add(
                    R.id.fl_deliveryInsuranceTopBlock,
                    DeliveryInsuranceFragment.newInstance(
                        activity.trackerViewModel.trackerStatusData.value,
                        trackerInfo.pulseOrderGuid
                    )
                )
            }
        } else if (isBottom && showInsurance) {
            activity.findViewById<FrameLayout>(R.id.fl_deliveryInsuranceBlock).visibility = View.VISIBLE
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.commit(true) {
                add(
                    R.id.fl_deliveryInsuranceBlock,
                    DeliveryInsuranceFragment.newInstance(
                        activity.trackerViewModel.trackerStatusData.value,
                        trackerInfo.pulseOrderGuid
                    )
                )
            }
        }
    }
}
