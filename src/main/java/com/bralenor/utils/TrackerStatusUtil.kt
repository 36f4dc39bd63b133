package com.bralenor.utils

import android.content.Context
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.vallerel.R

/**
 * The older tracker's reading of an order status: whether the order is picked up, its stage on
 * the tracker (1 placed, 2 prep, 3 bake, 4 quality check, 5 out the door / ready), and its text.
 */
object TrackerStatusUtil {

    /** Orders the customer picks up (carryout, carside, drive-thru, dine-in). */
    @JvmStatic
    fun isCarryout(serviceMethod: ServiceMethod?): Boolean = when (serviceMethod) {
        ServiceMethod.CARRYOUT, ServiceMethod.CARSIDE, ServiceMethod.DRIVE_THRU, ServiceMethod.DINE_IN -> true
        else -> false
    }

    /** The tracker stage of the status; a pick-up order on the rack is ready, the last stage. */
    @JvmStatic
    fun getTrackerStateNumber(trackerOrderStatus: TrackerOrderStatus?): Int = when (trackerOrderStatus?.orderStatus) {
        OrderStatus.BEING_MADE -> 2
        OrderStatus.IN_THE_OVEN -> 3
        OrderStatus.ON_THE_RACK -> if (isCarryout(trackerOrderStatus.serviceMethod)) 5 else 4
        OrderStatus.OUT_THE_DOOR, OrderStatus.COMPLETE -> 5
        else -> 1
    }

    /** The status as a sentence; a cancelled order names the store's phone when it is known. */
    @JvmStatic
    fun getNewTrackerStatusText(trackerOrderStatus: TrackerOrderStatus, context: Context?, storePhoneNumber: String?): String {
        if (context == null) {
            return ""
        }
        val carryout = isCarryout(trackerOrderStatus.serviceMethod)
        return when (trackerOrderStatus.orderStatus) {
            OrderStatus.BEING_MADE -> context.getString(R.string.notification_stage_prep)
            OrderStatus.IN_THE_OVEN -> context.getString(R.string.notification_stage_bake)
            OrderStatus.ON_THE_RACK -> context.getString(
                if (carryout) R.string.notification_stage_carryout_ready else R.string.notification_stage_quality_check
            )
            OrderStatus.OUT_THE_DOOR -> context.getString(
                R.string.notification_stage_delivering,
                trackerOrderStatus.driverName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.tracker_our_delivery_expert)
            )
            OrderStatus.COMPLETE -> context.getString(R.string.notification_stage_completed)
            OrderStatus.CANCELLED -> if (storePhoneNumber.isNullOrBlank()) {
                context.getString(R.string.tracker_status_cancelled)
            } else {
                context.getString(R.string.tracker_status_cancelled_call, storePhoneNumber)
            }
            else -> context.getString(R.string.tracker_progress_placed)
        }
    }
}
