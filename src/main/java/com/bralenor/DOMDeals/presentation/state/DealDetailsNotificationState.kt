/*
 * Models the one-time notifications for the deal details screen: a fetch error dialog or toasts
 * for add-to-cart and product add or remove results. Every toast variant also implements
 * ShowToastMessage, so one handler can show message without matching each class.
 */
package com.bralenor.domdeals.presentation.state

import androidx.compose.runtime.Immutable

@Immutable
sealed class DealDetailsNotificationState {

    /**
     * Sealed, so implementers must sit in this module and package; here the four toast classes do.
     */
    sealed interface ShowToastMessage {
        val message: String
    }

    /**
     * Not a ShowToastMessage, so a handler matching on that interface skips it and must treat it
     * separately.
     */
    @Immutable
    data class ShowFetchErrorDialog(
        val message: String
    ) : DealDetailsNotificationState()

    @Immutable
    data class ShowAddDealToCartErrorToast(
        override val message: String
    ) : DealDetailsNotificationState(), ShowToastMessage

    @Immutable
    data class ShowProductAddedToast(
        override val message: String
    ) : DealDetailsNotificationState(), ShowToastMessage

    @Immutable
    data class ShowProductRemovedToast(
        override val message: String
    ) : DealDetailsNotificationState(), ShowToastMessage

    @Immutable
    data class ShowProductRemovalErrorToast(
        override val message: String
    ) : DealDetailsNotificationState(), ShowToastMessage
}
