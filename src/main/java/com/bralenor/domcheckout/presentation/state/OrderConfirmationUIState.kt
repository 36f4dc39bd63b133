/*
 * Holds the order confirmation screen's state as one data snapshot. It also derives two values
 * from the loaded order: a display address that joins street and suite, and a charge total that
 * adds the optional tip to the cart total.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.Cart
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderInformation
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.PresentationRequestState

/**
 * Defaults describe an empty cart and order with no store, tip or tracker loaded, and every flag
 * off except the map overlay.
 */
data class OrderConfirmationUIState(
    val cart: Cart = Cart(),
    val orderInformation: OrderInformation = OrderInformation(),
    val storeInfo: StoreInfo? = null,
    val tip: Double? = null,
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val notifyStoreAction: NotifyStoreAction? = null,
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val isPickUpWindowAvailable: Boolean = false,
    val blockInteraction: Boolean = false,
    var shouldShowMapOverlay: Boolean = true,
    val cot3OfferFeatureEnabled: Boolean = false,
    val shouldShowCOT3Offer: Boolean = false,
    val cotAutoClaimTiles: COTAutoClaimTiles? = null,
    val requestState: PresentationRequestState<Any>? = null,
    val showSignUpBottomSheet: Boolean = false
) {
    /**
     * Computed once at construction: "12 Main St" with suite "4B" gives "12 Main St, 4B", while a
     * null or empty suite gives the address alone, or "" when it is null.
     */
    val deliveryAddress = if (orderInformation.suiteApt.isNullOrEmpty()) orderInformation.deliveryAddress.orEmpty()
                          else "${orderInformation.deliveryAddress}, ${orderInformation.suiteApt}"

    /**
     * Recomputed on every read, with the nullable tip passed through orZero; a cart total of 20.0
     * and tip 3.5 gives 23.5.
     */
    val totalCharge get() = cart.orderCharges.total + tip.orZero()
}
