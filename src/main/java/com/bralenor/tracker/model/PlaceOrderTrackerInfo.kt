/*
 * Bundles an order with flags that default to false and an optional message that defaults to null,
 * all mutable, and is Serializable so the whole bundle can be serialized as one object.
 */
package com.bralenor.tracker.model

import com.bralenor.ecommerce.order.models.dto.OrderDTO
import com.bralenor.android.sdk.core.models.Message
import java.io.Serializable

/**
 * Only orderDto must be passed in, and equals and copy cover all twelve properties. Java
 * serialization succeeds only if the OrderDTO and any Message held are serializable as well.
 */
data class PlaceOrderTrackerInfo(
    var orderDto: OrderDTO,
    var orderUnableToProcessLoyalty: Boolean = false,
    var isEasyOrder: Boolean = false,
    var isOrderPaidFully: Boolean = false,
    var activationCampaignMessage: Message? = null,
    var showDriverSafety: Boolean = false,
    var isContactless: Boolean = false,
    var isCarsideOrder: Boolean = false,
    var isDriverUpCarryOutOrder: Boolean = false,
    var dcdAutoCheckInOptedIn: Boolean = false,
    var showCarryoutTipsInTotal: Boolean = false,
    var isPiePassPickupOrder: Boolean = false
) : Serializable
