/*
 * Fills the tracker's feature container in TrackerActivity. On construction it adds a web tracker
 * fragment. If the view model reports that the web theme failed, it logs the error, removes the
 * fragment and adds a native TrackerStatusView instead. That view shows the current status, then
 * follows status changes. onStart and onStop only reach the native view, so they do nothing while
 * the web fragment is shown.
 */
package com.bralenor.tracker.main

import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.bralenor.R
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.fragments.tracker.TrackerWebFragment
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.views.TrackerStatusView

class TrackerStatusPill(
    private val activity: TrackerActivity,
    private val trackerInfo: TrackerInfo,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?
) {
    companion object {
        private const val TRACKER_WEB_FAILURE = "TRACKER_WEB_FAILURE"
    }

    /**
     * Set while the web fragment is in place and cleared on failure, so the fallback runs at most
     * once even if failure is reported again.
     */
    private var trackerWebFragment: TrackerWebFragment? = null
    /**
     * Stays null until the fallback has run.
     */
    private var trackerStatusView: TrackerStatusView? = null

    init {
        setUpUI()
    }

    fun onStart() {
        trackerStatusView?.let {
            // Falls back to the "started" state for the service method when the view model has no
            // status yet.
            activity.trackerViewModel.trackerStatusData.value?.let(it::setCurrentStatus)
                ?: it.setStatusAsStarted(trackerInfo.serviceMethod)
        }
    }

    fun onStop() {
        trackerStatusView?.clearAnimation()
    }

    private fun setUpUI() {
        // When the web tracker fails to load, replace it with the native status view
        activity.trackerViewModel.trackerWebThemeFailedToLoadData.observe(activity) {
            trackerWebFragment?.let { fragment ->
                FirebaseLogger.logError(activity, TRACKER_WEB_FAILURE)
                activity.supportFragmentManager.commit {
                    remove(
                        fragment
                    )
                }
                trackerWebFragment = null
                setUpTrackerPillFallBack()
            }
        }
        // With order details, they are passed to the fragment; without them, every argument except
        // serviceMethod is null.
        trackerWebFragment = placeOrderTrackerInfo?.let {
            TrackerWebFragment.newInstance(
                serviceMethod = trackerInfo.serviceMethod,
                storePlaceOrderTime = it.orderDto.storePlaceOrderTime,
                estimatedWaitMinutes = it.orderDto.estimatedWaitMinutes,
                storePlaceOrderId = it.orderDto.storeOrderID,
                isDcdOrder = it.isCarsideOrder,
                futureOrderTime = it.orderDto.futureOrderTime
            )
        } ?: TrackerWebFragment.newInstance(
            serviceMethod = trackerInfo.serviceMethod,
            storePlaceOrderTime = null,
            estimatedWaitMinutes = null,
            storePlaceOrderId = null,
            isDcdOrder = null,
            futureOrderTime = null
        )
        activity.supportFragmentManager.commit {
            add(
                R.id.tracker_place_order_features_container,
                trackerWebFragment!!
            )
        }
    }

    private fun setUpTrackerPillFallBack() {
        trackerStatusView = TrackerStatusView(activity)
        trackerStatusView?.let { trackerStatusView ->
            activity.findViewById<FrameLayout>(R.id.tracker_place_order_features_container)
                .addView(trackerStatusView)
            // Shows the current status first, because the observer below only reacts to later
            // changes.
            activity.trackerViewModel.trackerStatusData.value?.let(trackerStatusView::setCurrentStatus)
                ?: trackerStatusView.setStatusAsStarted(trackerInfo.serviceMethod)
            // Observes with the activity as lifecycle owner, so updates stop when the activity is
            // destroyed.
            activity.trackerViewModel.trackerStatusChangedData.observe(activity) {
                trackerStatusView.setCurrentStatus(it)
            }
        }
    }
}
