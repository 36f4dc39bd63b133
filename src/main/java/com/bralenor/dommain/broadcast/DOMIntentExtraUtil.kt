/*
 * Turns deep link URIs and push bundles into app inputs: coupon code, order type, product codes,
 * reset-password token, a tracked order and a tracker path. Each query-based URI extension first
 * asks BranchDeeplinkHelper whether the link is a Branch link and, if so, takes the value from
 * that helper. Otherwise it runs a DOMDeepLinkRegex pattern over the encoded query.
 */
package com.bralenor.dommain.broadcast

import android.net.Uri
import android.os.Bundle
import com.bralenor.dommain.deeplink.BranchDeeplinkHelper
import com.bralenor.dommain.deeplink.ResetPasswordDeeplinkHandler
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domstoragesdk.data.model.LocalOrder

object DOMIntentExtraUtil {
    const val RESET_PASSWORD_ACTION = "RESET_PASSWORD_ACTION"

    const val PUSH_EXTRA_STORE_ID = "StoreID"
    const val PUSH_EXTRA_ORDER_KEY = "OrderKey"
    const val PUSH_EXTRA_PULSE_ORDER_GUID_KEY = "PulseOrderGuid"
    const val PUSH_EXTRA_STORE_ORDER_ID = "StoreOrderID"
    private const val TRACK_BY_ORDER_KEY = "/v2/orders/stores/%s/orderkeys/%s"
    private const val TRACK_BY_ORDER_KEY_AND_POG = "/v2/orders/stores/%s/orderkeys/%s/pulseorderguids/%s"

    /**
     * In COUPON_CODE and ORDER_TYPE, groups 1 and 2 are the key and the optional suffix or prefix,
     * so group 3 is the value. PRODUCT_CODE has one group.
     */
    private const val INDEX_OF_COUPON_CODE_VALUE = 3
    private const val INDEX_OF_ORDER_TYPE_VALUE = 3
    private const val INDEX_OF_PRODUCTS_VALUE = 1

    /**
     * Only values containing DELIVERY or CARRYOUT survive, upper-cased. For example,
     * ordType=order_delivery captures "delivery" and yields "DELIVERY", while "dinein" or a blank
     * value gives null.
     */
    private fun normalizeOrderType(orderType: String?): String? {
        if (orderType.isNullOrBlank()) {
            return null
        }
        val upper = orderType.uppercase()
        if (upper.contains("DELIVERY") || upper.contains("CARRYOUT")) {
            return upper
        }
        return null
    }

    /**
     * Only the first match counts, and the value stays percent-encoded. A bare couponCode= yields
     * an empty string, not null.
     */
    fun Uri?.toCouponCode(): String? =
        if (BranchDeeplinkHelper.isBranchUri(this.toString())) {
            BranchDeeplinkHelper.getCouponCode()
        } else {
            this?.encodedQuery
                ?.let {
                    Regex(DOMDeepLinkRegex.COUPON_CODE)
                        .find(it)
                        ?.groups
                        ?.get(INDEX_OF_COUPON_CODE_VALUE)
                        ?.value
                }
        }

    fun Uri?.toOrderType(): String? =
        if (BranchDeeplinkHelper.isBranchUri(this.toString())) {
            BranchDeeplinkHelper.getOrderType()
        } else {
            this?.encodedQuery?.let { query ->
                normalizeOrderType(
                    Regex(DOMDeepLinkRegex.ORDER_TYPE).find(query)
                        ?.groups
                        ?.get(INDEX_OF_ORDER_TYPE_VALUE)
                        ?.value,
                )
            }
        }

    /**
     * Collects every productCode value in query order, e.g. productCode=A&productCode=B gives [A,
     * B]. A query with none gives an empty list.
     */
    fun Uri?.toProductList(): List<String>? =
        if (BranchDeeplinkHelper.isBranchUri(this.toString())) {
            BranchDeeplinkHelper.getProductCodes()
        } else {
            this?.encodedQuery
                ?.let {
                    Regex(DOMDeepLinkRegex.PRODUCT_CODE)
                        .findAll(it)
                        .mapNotNull { match ->
                            match.groups[INDEX_OF_PRODUCTS_VALUE]?.value
                        }.toList()
                }
        }

    /**
     * Only URIs that ResetPasswordDeeplinkHandler recognises yield a token.
     */
    fun Uri?.toResetPassword(): String? =
        if (ResetPasswordDeeplinkHandler.isResetPasswordURI(this)) {
            ResetPasswordDeeplinkHandler.getToken(this)
        } else {
            null
        }

    /**
     * Fills a LocalOrder from the store order id and pulse order guid extras, turning missing
     * extras into empty strings and leaving the other fields empty or 0L.
     */
    fun Bundle?.toTrackerInfo(): LocalOrder? {
        val orderStoreOrderID = this?.getString(PUSH_EXTRA_STORE_ORDER_ID) ?: ""
        val pulseOrderGuid = this?.getString(PUSH_EXTRA_PULSE_ORDER_GUID_KEY) ?: ""
        return LocalOrder(
            "",
            orderStoreOrderID,
            "",
            "",
            "",
            "",
            0L,
            storeOrderGuid = pulseOrderGuid,
        ).let { order ->
            // Only usable when the push carried a store order id
            if (order.storeOrderId.isNotBlank().isTrue()) {
                order
            } else {
                null
            }
        }
    }

    /**
     * Needs both StoreID and OrderKey non-blank. For example, 42 and K1 give
     * /v2/orders/stores/42/orderkeys/K1, and /pulseorderguids/<guid> is appended when
     * PulseOrderGuid is non-blank.
     */
    fun Bundle?.toTrackerAction(): String? {
        val storeId = this?.getString(PUSH_EXTRA_STORE_ID)
        val orderKey = this?.getString(PUSH_EXTRA_ORDER_KEY)
        val pulseOrderGuid = this?.getString(PUSH_EXTRA_PULSE_ORDER_GUID_KEY)
        if (storeId.isNullOrBlank() || orderKey.isNullOrBlank()) {
            return null
        }
        return if (!pulseOrderGuid.isNullOrBlank()) {
            String.format(TRACK_BY_ORDER_KEY_AND_POG, storeId, orderKey, pulseOrderGuid)
        } else {
            String.format(TRACK_BY_ORDER_KEY, storeId, orderKey)
        }
    }

    const val TRACKER_ACTION = "TRACKER_ACTION"
}
