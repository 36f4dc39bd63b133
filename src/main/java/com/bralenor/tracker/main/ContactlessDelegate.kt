/*
 * Shows a contactless label on the tracker screen. On construction it checks the placed-order info
 * and, only for contactless orders that are not carry-out, makes the label container visible and
 * inflates the contactless view into it.
 */
package com.bralenor.tracker.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bralenor.R
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

class ContactlessDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?
) {
    init {
        setUpUi()
    }

    private fun setUpUi() {
        // A null tracker info leaves the screen untouched.
        placeOrderTrackerInfo?.let {
            if (it.isContactless
                && !OrderUtil.isCarryOutOrder(ServiceMethod.fromNameString(it.orderDto.serviceMethod))
            ) {
                val container = activity.findViewById<FrameLayout>(R.id.label_container)
                container.visibility = View.VISIBLE
                // The view is inflated with no parent, so addView gives it the FrameLayout's
                // default layout params.
                container.addView(
                    LayoutInflater.from(activity)
                        .inflate(R.layout.view_contactless_tracker, null)
                )
            }
        }
    }
}
