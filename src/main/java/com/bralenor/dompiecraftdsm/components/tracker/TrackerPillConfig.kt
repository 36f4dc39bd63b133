/*
 * Picks the ordered list of five tracker pill items for an order's dispatch type, and decides
 * whether the tracker is exposed to accessibility services. Delivery and carryout share the first
 * three steps and differ only in the last two. Every item gets the same current status so it can
 * work out its own state.
 */
package com.bralenor.dompiecraftdsm.components.tracker

import androidx.compose.runtime.Composable

class TrackerPillConfig(private val dispatchType: DispatchType) {

    @Composable
    private fun getCarryoutStepsItems(status: OrderStatus?): List<TrackerPillItem> {
        return listOf(
            TrackerPillItem.OrderedItem(status),
            TrackerPillItem.PrepItem(status),
            TrackerPillItem.BakeItem(status),
            TrackerPillItem.CarryoutQualityCheckItem(status),
            TrackerPillItem.ReadyItem(status),
        )
    }

    @Composable
    private fun getDeliveryStepsItems(status: OrderStatus?): List<TrackerPillItem> {
        return listOf(
            TrackerPillItem.OrderedItem(status),
            TrackerPillItem.PrepItem(status),
            TrackerPillItem.BakeItem(status),
            TrackerPillItem.DeliveryQualityCheckItem(status),
            TrackerPillItem.DeliveryItem(status),
        )
    }

    @Composable
    fun getStepsItems(status: OrderStatus?): List<TrackerPillItem> {
        return if (dispatchType.isDelivery()) {
            getDeliveryStepsItems(status)
        } else {
            getCarryoutStepsItems(status)
        }
    }

    fun isAccessibilityEnabled(orderStatus: OrderStatus?): Boolean {
        return orderStatus != null && orderStatus != OrderStatus.ABANDONED
    }

}
