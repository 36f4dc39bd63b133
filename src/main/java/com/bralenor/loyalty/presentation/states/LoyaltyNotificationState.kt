/*
 * Loyalty notifications: one toast carries a message list, two toasts carry no data, and the
 * dialogs receive their title, message and action labels as ready strings.
 */
package com.bralenor.loyalty.presentation.states

sealed class LoyaltyNotificationState {

    data class ShowToast(val toastMessageList: List<String>) : LoyaltyNotificationState()

    data object ShowRedeemSuccessToast : LoyaltyNotificationState()

    data object ShowDealLimitReachedToast : LoyaltyNotificationState()

    /**
     * Unlike the deeplink error dialog, this one has a second action and carries the code of the
     * conflicting deal.
     */
    data class ShowDealConflictDialog(
        val title: String,
        val message: String,
        val primaryAction: String,
        val secondaryAction: String,
        val dealCode: String
    ) : LoyaltyNotificationState()

    data class ShowLoyaltyDeeplinkErrorDialog(
        val title: String,
        val message: String,
        val primaryAction: String
    ) : LoyaltyNotificationState()
}
