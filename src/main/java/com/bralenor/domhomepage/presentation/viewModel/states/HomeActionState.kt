/*
 * Each subtype is one navigation request the home screen hands its host. The data subtypes carry
 * what the destination needs, such as the store for order settings or the local order for the
 * tracker.
 */
package com.bralenor.domhomepage.presentation.viewModel.states

import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domstoragesdk.data.model.LocalOrder

/**
 * The navigation the home screen asks its host for; Initial asks for none.
 */
sealed class HomeActionState {
    data object Initial : HomeActionState()
    data class OpenCart(val isCartNavBarEnabled: Boolean) : HomeActionState()
    data object OpenMore : HomeActionState()
    data object OpenJoinNow : HomeActionState()
    data object OpenMenu : HomeActionState()
    data object OpenProfiledCTA : HomeActionState()
    data object OpenServiceMethod : HomeActionState()
    data class OpenOrderSettings(val storeInfo: StoreInfo) : HomeActionState()
    data object OpenSignIn : HomeActionState()
    data object OpenNotification : HomeActionState()
    /**
     * The tracker for several orders is looked up by phone number and extension rather than by a
     * single order.
     */
    data class OpenTrackerForMultipleOrders(
        val phoneNumber: String,
        val phoneExtension: String,
    ) : HomeActionState()
    data class OpenTrackerForSingleOrder(
        val localOrder: LocalOrder,
        val actionTracker: String,
    ) : HomeActionState()
    data object OpenDeals : HomeActionState()
    data object OpenServiceMethodToDeals : HomeActionState()
}
