/*
 * Adds an order details card to the tracker screen at construction and fills it from the best
 * source on hand. When there is both a placed order and a session menu, it binds the full order
 * with carryout tip display and registers this delegate as the tip-info listener. Otherwise it
 * binds the tracker status already held by the view model, or waits for the first one to arrive.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.dialogs.CarryoutTipsInfoDialog
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.views.SubtotalView
import com.bralenor.views.TrackerOrderDetailsView

/**
 * Handles display of the order details card in tracker.
 * Observes trackerStatusData LiveData when there is no placed order or menu
 * and no tracker status has arrived yet.
 */
class OrderDetailsDelegate(
    val activity: TrackerActivity,
    placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    session: MobileAppSession
) : SubtotalView.CarryOutTipInfoListener {

    init {
        val trackerOrderDetailsView = TrackerOrderDetailsView(activity)
        val holder = activity.findViewById<FrameLayout>(R.id.orderDetailsHolder)
        holder.visibility = View.VISIBLE
        holder.addView(trackerOrderDetailsView)
        val menu = session.menu
        if (placeOrderTrackerInfo != null && menu != null) {
            trackerOrderDetailsView.bind(
                placeOrderTrackerInfo.orderDto, session,
                placeOrderTrackerInfo.showCarryoutTipsInTotal, this
            )
        } else {
            // Reading the current value first means a status that arrived before construction is
            // used at once, instead of waiting on an observer.
            val existingStatus = activity.trackerViewModel.trackerStatusData.value
            if (existingStatus != null) {
                trackerOrderDetailsView.bind(
                    existingStatus.orderDescription,
                    existingStatus.orderId
                )
            } else {
                activity.trackerViewModel.trackerStatusData
                    .observe(activity, object : Observer<TrackerOrderStatus> {
                        override fun onChanged(trackerOrderStatus: TrackerOrderStatus) {
                            trackerOrderDetailsView.bind(trackerOrderStatus.orderDescription, trackerOrderStatus.orderId)
                            // Removing the observer inside its first callback makes this a
                            // one-shot bind, so later status updates do not rebind the card.
                            activity.trackerViewModel.trackerStatusData.removeObserver(this)
                        }
                    })
            }
        }
    }

    /**
     * The placed-order bind is the only call here that passes this delegate as the listener, so
     * taps reach this method only through that binding.
     */
    override fun onCarryOutTipInfoClicked() {
        CarryoutTipsInfoDialog.newInstance().show(activity.supportFragmentManager, "CarryoutTipsInfoDialog")
    }
}
