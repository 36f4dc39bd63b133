/*
 * Defines every event the recent-items screen can send through RecentItemsContract.dispatch, and
 * because the hierarchy is sealed, a when over it can be checked for exhaustiveness.
 */
package com.bralenor.domproduct.presentation.viewmodel.recentItems

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.bralenor.domproduct.presentation.viewmodel.recentItems.data.UpdateProductQuantityData

sealed class RecentItemsEvent {

    @Stable
    object Initialize : RecentItemsEvent()

    /**
     * Pairs with the contract's rule that the UI clears actionState once handled;
     * ClearNotificationState does the same for notificationState.
     */
    @Stable
    object ClearActionState : RecentItemsEvent()

    @Stable
    object ClearNotificationState : RecentItemsEvent()

    @Immutable
    data class TrackButtonClicked(
        val label: String
    ) : RecentItemsEvent()

    @Stable
    data object ShowWaterfall: RecentItemsEvent()

    @Stable
    data object HideWaterfall: RecentItemsEvent()

    @Immutable
    data object OnAddressBarClicked: RecentItemsEvent()

    data class UpdateProductQuantity(
        val updateProductQuantityData: UpdateProductQuantityData,
    ) : RecentItemsEvent()
}
