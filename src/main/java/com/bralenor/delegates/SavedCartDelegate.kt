/*
 * Builds a snapshot of the session's current order and stores it as JSON in preferences after
 * pricing succeeds. Otherwise it clears the stored value.
 */
package com.bralenor.delegates

import com.bralenor.MobileAppSession
import com.bralenor.config.ConfigABTestKey
import com.bralenor.factory.Factory
import com.bralenor.helper.PreferenceProvider
import com.google.gson.Gson

private fun MobileAppSession.bundleAndReturnSavedCart(): SavedCart {
    // The timestamp is taken when the snapshot is built, after pricing succeeded.
    val currentTimeMillis = System.currentTimeMillis()
    val storeId = this.getStoreProfile().storeId
    val serviceMethod = this.getOrderData().serviceMethod
    val currentCustomerAddress = this.getCurrentDeliveryAddress()
    val orderCoupons = this.getOrderCoupons()
    val orderProducts = this.getOrderProducts()
    val deliveryHotspot = this.getOrderData().getDeliveryHotspot()
    val isDriveThruCarryoutOrder = this.getOrderData().isDriveThruCarryoutOrder()

    return SavedCart(
        currentTimeMillis,
        storeId, serviceMethod, currentCustomerAddress, orderCoupons, orderProducts,
        deliveryHotspot, isDriveThruCarryoutOrder,
    )
}

// Only regular, immediate orders are kept as a saved cart; anything else clears it.
fun MobileAppSession.saveCartOnPriceOrderSuccess() {
    // All three conditions must hold: the session is outside the control group of the saved-cart
    // test, there is no future order time, and there is no original order id. A null or blank
    // string counts as absent.
    if (!Factory.remoteConfiguration.isControlExperience(this, ConfigABTestKey.TEST_SAVED_CARD_MESSAGE)
        && (this.getOrderData().futureOrderTime.isNullOrBlank())
        && (this.getOrderData().originalOrderId.isNullOrBlank())) {
        PreferenceProvider.getPreferencesHelper().savedCart = Gson().toJson(bundleAndReturnSavedCart())
    } else {
        PreferenceProvider.getPreferencesHelper().savedCart = null
    }
}
