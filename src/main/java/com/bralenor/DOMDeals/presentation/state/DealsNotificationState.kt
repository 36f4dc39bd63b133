/*
 * Defines the closed set of deal notifications: two toasts, several conflict and availability
 * dialogs, a deeplink-added toast and a failure view. Because the class is sealed, a `when` over
 * it can cover every case.
 */
package com.bralenor.domdeals.presentation.state

sealed class DealsNotificationState {

    /**
     * Lets a consumer read the message of either toast case without matching each one. Only the
     * two toast classes implement it.
     */
    sealed interface ErrorToast {
        val message: String
    }

    data class ShowToastDealsValidation(
        override val message: String
    ) : DealsNotificationState(),
        ErrorToast

    data class ShowToastDealsCart(
        override val message: String
    ) : DealsNotificationState(),
        ErrorToast

    data class ShowDialogDealConflictAlert(
        val title: String,
        val message: String,
        val primaryAction: String,
        val secondaryAction: String,
        val deeplinkDealCode: String?
    ) : DealsNotificationState()

    /**
     * Differs from the plain conflict dialog only by also carrying alternateServiceMethod.
     */
    data class ShowDialogServiceMethodDealConflictAlert(
        val title: String,
        val message: String,
        val primaryAction: String,
        val secondaryAction: String,
        val alternateServiceMethod: String,
        val deeplinkDealCode: String?
    ) : DealsNotificationState()

    data class ShowDealUnavailableForTimingAlert(
        val message: String
    ) : DealsNotificationState()

    data class ShowDealNoFutureOrdersAllowedAlert(
        val message: String
    ) : DealsNotificationState()

    data object ShowToastFulfilledDealDeeplinkAdded : DealsNotificationState()

    data class ShowDialogDealNotAvailable(
        val message: String
    ) : DealsNotificationState()

    data object ShowFailureView : DealsNotificationState()
}
