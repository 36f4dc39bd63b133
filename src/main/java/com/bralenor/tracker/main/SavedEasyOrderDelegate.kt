/*
 * Shows a card confirming the order was saved as an easy order, but only when there is
 * placed-order info and its isEasyOrder flag is set.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import com.bralenor.R
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.views.TrackerOrderSavedAsEasyOrder

class SavedEasyOrderDelegate(private val activity: TrackerActivity, private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?) {

    init {
        setUpFragment()
    }

    private fun setUpFragment() {
        // Without placed-order info or the flag, nothing is added and the holder keeps whatever
        // visibility the layout gives it.
        if (placeOrderTrackerInfo != null && placeOrderTrackerInfo.isEasyOrder) {
            val savedAsEasyOrder = TrackerOrderSavedAsEasyOrder(activity)
            val savedEasyOrderHolder = activity.findViewById<FrameLayout>(R.id.savedEasyOrderHolder)
            savedEasyOrderHolder.visibility = View.VISIBLE
            savedEasyOrderHolder.addView(savedAsEasyOrder)
        }
    }
}
