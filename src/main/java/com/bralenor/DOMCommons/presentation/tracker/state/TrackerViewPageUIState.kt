/*
 * Holds the state of the order tracker page, with two values derived from the constructor fields.
 * Because it is a data class, each copy reruns the initializer, so deliveryAddress is recomputed
 * whenever a changed state is made.
 */
package com.bralenor.domcommons.presentation.tracker.state

import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderInformation
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domcommons.presentation.PresentationRequestState

data class TrackerViewPageUIState(
    val cart: Cart = Cart(),
    val orderInformation: OrderInformation? = null,
    val storeProfileInfo: StoreProfileInfo? = null,
    val tip: Double? = null,
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val notifyStoreAction: NotifyStoreAction? = null,
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val blockInteraction: Boolean = false,
    var shouldShowMapOverlay: Boolean = true,
    val cot3OfferFeatureEnabled: Boolean = false,
    val shouldShowCOT3Offer: Boolean = false,
    val cotAutoClaimTiles: COTAutoClaimTiles? = null,
    val requestState: PresentationRequestState<Any>? = null,
    val trackerOrderSummary: TrackerOrderSummary? = null,
    val trackerOrderSummaryEnabled: Boolean = false,
    val showSignUpBottomSheet: Boolean = false,
) {
    // Computed once at construction; the suite/apt is appended when present
    val deliveryAddress: String =
        if (orderInformation?.suiteApt.isNullOrEmpty()) {
            // When suiteApt is null or empty, only the address is kept. A missing orderInformation
            // or address yields an empty string.
            orderInformation?.deliveryAddress.orEmpty()
        } else {
            "${orderInformation?.deliveryAddress}, ${orderInformation?.suiteApt}"
        }

    /**
     * This is a getter, so it is worked out again on every read from the current cart and tip. For
     * example, a cart total of 20.0 with a tip of 3.5 gives 23.5.
     */
    val totalCharge: Double
        get() {
            val total = cart.orderCharges.total
            return total + tip.orZero()
        }
}
