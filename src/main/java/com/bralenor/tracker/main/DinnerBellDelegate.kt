/*
 * Decides whether the tracker screen shows a dinner bell fragment and, if so, adds it to a
 * container that it makes visible. All of this runs once, from the constructor, and does nothing
 * when the feature flag is off. A non-blank group order id takes priority. Otherwise, the data
 * comes from the current tracker status, or else from the just-placed order info, and setup stops
 * early for non-delivery orders and ineligible advance or future orders. The just-placed path also
 * stops for hotspot orders. Once the fragment is added, observers on an activity-scoped
 * DinnerBellViewModel remove it, or dismiss the activity's feedback fragment.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.fragments.tracker.TrackerDinnerBellFragment
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

class DinnerBellDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val appConfig: ApplicationConfiguration,
    private val trackerInfo: TrackerInfo,
    private val dinnerBellGroupOrderId: String?,
    private val dinnerBellGroupId: String?
) {
    /**
     * Set when this delegate adds the fragment. Reset to null when an observer removes it, so a
     * later event does not remove it a second time.
     */
    private var fragment: TrackerDinnerBellFragment? = null

    init {
        // Because setup runs during construction, the activity's views, view model and fragment
        // manager must be ready before this delegate is created.
        setUpUI()
    }

    private fun setUpUI() {
        // Check if the feature flag is enabled
        if (!appConfig.isDinnerBellFeatureEnabled) {
            return
        }
        // In the group order path, the order UUID, the times, the tracker info and the phone are
        // all passed as null.
        if (!dinnerBellGroupOrderId.isNullOrBlank()) {
            activity.findViewById<FrameLayout>(R.id.dinner_bell_frag_container).visibility = View.VISIBLE
            fragment = TrackerDinnerBellFragment.newInstance(trackerInfo.orderKey, trackerInfo.storeId, null,
                dinnerBellGroupId, dinnerBellGroupOrderId, null,
                null, null, null)
            activity.supportFragmentManager.commit {
                add(R.id.dinner_bell_frag_container, fragment!!)
            }
            setUpViewMode()
        }
        else {
            var orderKey: String? = null
            var storeId: String? = null
            var orderUuid: String? = null
            // Declared without a value. Every branch that reaches the fragment assigns it exactly
            // once, and the final else returns instead.
            val estimatedDeliveryTime: String?
            val orderTime: String?
            var activePhoneNumber: String? = null
            var receivedTrackerInfo: TrackerInfo? = null
            // Only the current value is read and nothing is observed, so tracker status that
            // arrives later does not rerun this choice. When status is present, it wins over
            // placeOrderTrackerInfo.
            val mTrackerStatusData = activity.trackerViewModel.trackerStatusData.value
            if (mTrackerStatusData != null) {
                //Display for delivery orders only
                if (mTrackerStatusData.serviceMethod != ServiceMethod.DELIVERY) {
                    return
                }
                //If advance order is not eligible, hide DinnerBell UI
                if (mTrackerStatusData.advancedOrderTime != null &&
                    !DateFormatUtil.isOrderEligibleForDinnerBell(mTrackerStatusData.advancedOrderTime, mTrackerStatusData.orderTakeCompleteTime)
                ) {
                    return
                }
                orderKey = mTrackerStatusData.orderKey
                storeId = mTrackerStatusData.storeId
                // The "h:mm aa" pattern gives a clock time such as 7:05 PM. That string is then
                // used to derive the estimated delivery time.
                orderTime = DateFormatUtil.formatDate(mTrackerStatusData.startTime, "h:mm aa")
                estimatedDeliveryTime = DateFormatUtil.formatEstimatedDeliveryTimeForDinnerBell(orderTime,
                    mTrackerStatusData.estimatedWaitMinutes)
                activePhoneNumber = mTrackerStatusData.phone
            }
            else if (placeOrderTrackerInfo != null) {
                //Display for recently placed orders
                val orderDto = placeOrderTrackerInfo.orderDto
                //Hide DinnerBell UI for non-delivery orders
                if (ServiceMethod.fromNameString(orderDto.serviceMethod) != ServiceMethod.DELIVERY) {
                    return
                }
                //If future order is not eligible, hide DinnerBell UI
                if (!orderDto.futureOrderTime.isNullOrBlank() &&
                    !DateFormatUtil.isOrderEligibleForDinnerBell(orderDto.futureOrderTime, orderDto.placeOrderTime)
                ) {
                    return
                }
                //If Pre-defined hotspot order, hide DinnerBell UI
                if (!orderDto.deliveryHotspot?.id.isNullOrBlank()) {
                    return
                }
                // Only this path passes the tracker info and the order UUID. Here orderKey,
                // storeId and the phone stay null.
                receivedTrackerInfo = trackerInfo
                orderUuid = orderDto.pulseOrderGUID
                // The placed time is parsed using the "yyyy-MM-dd HH:mm:ss" pattern and then
                // reformatted to the same clock style as the status path.
                orderTime = DateFormatUtil.formatDate(orderDto.placeOrderTime,
                    "yyyy-MM-dd HH:mm:ss", "h:mm aa")
                estimatedDeliveryTime = DateFormatUtil.formatEstimatedDeliveryTimeForDinnerBell(orderTime,
                    orderDto.estimatedWaitMinutes)
            }
            else {
                // If neither tracker status nor placed-order info is available, nothing is shown
                // and the container keeps its current visibility.
                return
            }
            activity.findViewById<FrameLayout>(R.id.dinner_bell_frag_container).visibility = View.VISIBLE
            fragment = TrackerDinnerBellFragment.newInstance(orderKey, storeId, orderUuid, null,
                null, orderTime, estimatedDeliveryTime, receivedTrackerInfo, activePhoneNumber)
            activity.supportFragmentManager.commit {
                add(R.id.dinner_bell_frag_container, fragment!!)
            }
            setUpViewMode()
        }
    }

    private fun setUpViewMode() {
        // Scoped to the activity, so this returns the same instance to anything else that requests
        // it from the activity.
        val viewModel = ViewModelProvider(activity).get(DinnerBellViewModel::class.java)

        // Observe the statusCannotBeHandledData to handle when the order status cannot be handled
        viewModel.statusCannotBeHandledData.observe(activity) {
            // The let guard turns repeated events into no-ops once the fragment has been removed.
            fragment?.let {
                activity.supportFragmentManager.beginTransaction().remove(it).commit()
                fragment = null
                activity.findViewById<FrameLayout>(R.id.dinner_bell_frag_container).visibility = View.GONE
            }
        }

        // Observe the dinnerBellSealingData to handle when the order is sealed
        viewModel.dinnerBellSealingData.observe(activity) {
            fragment?.let {
                activity.supportFragmentManager.beginTransaction().remove(it).commit()
                fragment = null
                activity.findViewById<FrameLayout>(R.id.dinner_bell_frag_container).visibility = View.GONE
            }
        }

        // Observe the activeStatusForMemberData to dismiss the tracker feedback fragment
        viewModel.activeStatusForMemberData.observe(activity) {
            // This observer acts whether or not the dinner bell fragment is still present.
            val trackerFeedbackFragment = activity.trackerFeedbackFragment
            trackerFeedbackFragment?.let {
                activity.supportFragmentManager.commit {
                    remove(it)
                }
                // The feedback container is hidden only when a feedback fragment existed to
                // remove.
                activity.findViewById<View>(R.id.fragmentLayoutView).visibility = View.GONE
                activity.trackerFeedbackFragment = null
            }
        }
    }
}
