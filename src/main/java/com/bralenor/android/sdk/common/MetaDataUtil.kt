/*
 * Writes and reads flags on an order's MetaData. Each setter goes through createOrModifyMetaData,
 * which creates the MetaData on first write and then passes it to a lambda that sets one field,
 * leaving the other fields as they were. Clearing the funnel and clearing after a DCD error only
 * touch MetaData that already exists. The readers accept null metadata and fall back to false.
 */
package com.bralenor.android.sdk.common

import com.bralenor.ecommerce.order.models.dto.MetaData
import com.bralenor.ecommerce.order.models.order.DucOrder
import com.bralenor.ecommerce.order.models.order.OrderData

object MetaDataUtil {

    /**
     * The value string, not the constant name, is what gets stored in the metadata.
     */
    enum class OrderFunnel(val value: String) {
        META_DATA_ORDER_FUNNEL_VALUE_PAYMENTS("payments"),
        META_DATA_ORDER_FUNNEL_VALUE_CART("cart")
    }

    /**
     * The existing MetaData is reused, so repeated setters add to it instead of replacing earlier
     * fields.
     */
    private inline fun createOrModifyMetaData(orderData: OrderData, modifier: (MetaData) -> Unit) {
        if (orderData.metaData == null) {
            orderData.metaData = MetaData()
        }
        modifier(orderData.metaData)
    }

    fun setButtonTokenMetaData(orderData: OrderData, buttonToken: String?) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.buttonToken = buttonToken }
        }
    }

    fun setDucMetaData(orderData: OrderData, ducOrder: DucOrder) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.ducOrder = ducOrder }
        }
    }

    fun setLoyaltyVerificationMetaData(orderData: OrderData, verificationCode: String) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.verificationCode = verificationCode }
        }
    }

    fun setContactlessMetaData(orderData: OrderData, contactless: Boolean) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.isContactless = contactless }
        }
    }

    fun setDcdAutoCheckInMetaData(orderData: OrderData, autoCheckIn: Boolean) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.autoCheckInEnabled = autoCheckIn }
        }
    }

    fun setOrderFunnelMetaData(orderData: OrderData, orderFunnel: OrderFunnel?) {
        // A null funnel only clears a funnel that is already set; it never creates MetaData.
        orderFunnel ?: run {
            orderData.metaData?.orderFunnel = null
            return
        }

        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.orderFunnel = orderFunnel.value }
        }
    }

    fun setDtmOrderMetaData(orderData: OrderData) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.dtmOrder = true }
        }
    }

    fun setIncludeForkMetaData(orderData: OrderData, shouldIncludeFork: Boolean) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply {
                // True stores the single entry SIDFORK mapped to 0; false removes the whole
                // utensils map.
                metaData.singleUseUtensils = if (shouldIncludeFork) {
                    mapOf("SIDFORK" to 0)
                } else {
                    null
                }
            }
        }
    }

    fun setDtmSessionIdOrderMetaData(orderData: OrderData, dtmSessionId: String) {
        createOrModifyMetaData(orderData) { metaData ->
            metaData.apply { metaData.dtmSessionId = dtmSessionId }
        }
    }

    /**
     * Clears only the two fields set by setDucMetaData and setDcdAutoCheckInMetaData; the rest of
     * the metadata stays.
     */
    fun clearMetaDataOnDCDError(orderData: OrderData) {
        orderData.metaData ?: return
        orderData.metaData?.apply {
            ducOrder = null
            autoCheckInEnabled = null
        }
    }

    /**
     * Any non-blank string counts, so the text "false" still returns true.
     */
    fun isCobb2Eligible(metaData: MetaData?): Boolean {
        val cobbTwo = metaData?.cobb2Eligible
        return !cobbTwo.isNullOrBlank()
    }

    fun isProp65Warning(metaData: MetaData?): Boolean {
        return metaData?.prop65Warning ?: false
    }

    fun isPiePassPickupOrder(metaData: MetaData?): Boolean {
        return metaData?.piePassPickup ?: false
    }

}
