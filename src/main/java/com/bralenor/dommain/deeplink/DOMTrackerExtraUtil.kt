/*
 * Turns push-notification extras into order-tracking data: toTrackerAction fills in a
 * store/order-key tracking path, and toTrackerInfo builds a partial LocalOrder. Both accept a null
 * Bundle, which reads every key as null.
 */
package com.bralenor.dommain.deeplink

import android.os.Bundle
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domstoragesdk.data.model.LocalOrder

object DOMTrackerExtraUtil {
    private const val TRACK_BY_ORDER_KEY = "/v2/orders/stores/%s/orderkeys/%s"
    private const val TRACK_BY_ORDER_KEY_AND_POG = "/v2/orders/stores/%s/orderkeys/%s/pulseorderguids/%s"
    const val TRACKER_ACTION = "TRACKER_ACTION"

    const val PUSH_EXTRA_STORE_ORDER_ID = "StoreOrderID"
    const val PUSH_EXTRA_PHONE = "Phone"
    const val PUSH_EXTRA_PULSE_ORDER_GUID_KEY = "PulseOrderGuid"
    const val PUSH_EXTRA_ORDER_KEY = "OrderKey"
    const val PUSH_EXTRA_STORE_ID = "StoreID"

    fun Bundle?.toTrackerAction(): String? {
        val storeId = this?.getString(PUSH_EXTRA_STORE_ID)
        val orderKey = this?.getString(PUSH_EXTRA_ORDER_KEY)
        val pulseOrderGuid = this?.getString(PUSH_EXTRA_PULSE_ORDER_GUID_KEY)

        // Store ID and order key are both required; if either is null or blank, the result is
        // null.
        if (storeId.isNullOrBlank() || orderKey.isNullOrBlank()) {
            return null
        }

        // Example: StoreID 42 and OrderKey abc with no guid give
        // /v2/orders/stores/42/orderkeys/abc; a non-blank guid adds /pulseorderguids/ followed by
        // the guid.
        return if (pulseOrderGuid.isNullOrBlank()) {
            TRACK_BY_ORDER_KEY.format(storeId, orderKey)
        } else {
            TRACK_BY_ORDER_KEY_AND_POG.format(storeId, orderKey, pulseOrderGuid)
        }
    }

    fun Bundle?.toTrackerInfo(): LocalOrder? {
        val storeOrderId = this?.getString(PUSH_EXTRA_STORE_ORDER_ID) ?: ""
        val phone = this?.getString(PUSH_EXTRA_PHONE) ?: ""
        val pulseOrderGuid = this?.getString(PUSH_EXTRA_PULSE_ORDER_GUID_KEY) ?: ""
        // Missing extras become empty strings, and only storeOrderId, phone and guid come from the
        // bundle; the result is null when storeOrderId is blank.
        return LocalOrder(
            orderId = "",
            storeOrderId = storeOrderId,
            storeId = "",
            cartId = "",
            phoneNumber = phone,
            phoneExtension = "",
            dateTime = 0L,
            orderStatus = "",
            storeOrderGuid = pulseOrderGuid
        ).takeIf { it.storeOrderId.isNotBlank().isTrue() }
    }
}
