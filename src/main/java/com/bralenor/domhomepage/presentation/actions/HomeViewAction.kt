/*
 * Declares the callbacks that the home page hands to whoever implements it. The presentation code
 * uses them to reach sign-in, menu, cart, deals, settings and order tracking without knowing the
 * destinations.
 */
package com.bralenor.domhomepage.presentation.actions

import android.content.Context
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domstoragesdk.data.model.LocalOrder

interface HomeViewAction {
    fun navigateToSignUp()

    fun navigateToSignIn()

    fun navigateToServiceMethod()

    fun navigateToTakeOverSignIn()

    fun navigateToMore()

    fun navigateToOrderSettings(storeInfo: StoreInfo)

    fun navigateToMenu()

    fun navigateToCart(isCartNavBarEnabled: Boolean)

    fun navigateToDeals()

    fun navigateToMyDeals()

    fun openAppSettings(context: Context)

    fun openTrackerForSingleOrder(
        localOrder: LocalOrder,
        actionTracker: String
    )

    /**
     * Tracking several orders is keyed by a phone number and extension, not by one stored order.
     */
    fun openTrackerForMultipleOrders(
        phoneNumber: String,
        phoneExtension: String
    )

    fun openServiceMethodToDeals()
}
