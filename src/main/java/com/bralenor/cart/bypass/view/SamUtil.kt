/*
 * Maps the session's service method, together with its hotspot and drive-thru flags, to the small
 * icon and title string that both SamModalView and SamWidgetView display.
 */
package com.bralenor.cart.bypass.view

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil

/**
 * Delivery splits on the hotspot flag, carside is fixed, and every other method splits on the
 * drive-thru flag.
 */
fun getServiceMethodDesIconSam(session: MobileAppSession): Int {
    return when (session.orderData.serviceMethod) {
        ServiceMethod.DELIVERY -> if (OrderUtil.isDeliveryHotspotOrder(session)) R.drawable.ic_delivery_hotspot_18_dp else R.drawable.ic_delivery_19_dp
        ServiceMethod.CARSIDE -> R.drawable.ic_carside_19_dp
        else -> if (session.orderData.isDriveThruCarryoutOrder) R.drawable.ic_dt_18_dp else R.drawable.ic_carryout_18_dp
    }
}

/**
 * Uses the same three-way branching. The non-hotspot delivery label reuses the string that
 * setupDeliveryHotspot puts on the address title.
 */
fun getServiceMethodLabelSam(session: MobileAppSession): Int {
    return when (session.orderData.serviceMethod) {
        ServiceMethod.DELIVERY -> if (OrderUtil.isDeliveryHotspotOrder(session)) R.string.get_your_order_delivered else R.string.sam_deliver_to
        ServiceMethod.CARSIDE -> R.string.be_carried_out_to_you
        else -> if (session.orderData.isDriveThruCarryoutOrder) R.string.drive_up_to_get_your_order else R.string.get_your_order_at_store
    }
}
