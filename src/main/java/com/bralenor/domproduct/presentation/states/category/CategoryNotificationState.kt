/*
 * Closed set of notification variants, each carrying only the text or codes its dialog, toast or
 * failure view needs; being sealed, a when over it can cover every case.
 */
package com.bralenor.domproduct.presentation.states.category

sealed class CategoryNotificationState {
    data class ShowGenericDialog(val message: String) : CategoryNotificationState()

    object ShowToastErrorLoadingCategories : CategoryNotificationState()

    data class ShowDialogDealConflictAlert(
        val title: String,
        val message: String,
        val primaryAction: String,
        val secondaryAction: String?,
        val dealCode: String,
    ) : CategoryNotificationState()

    data class ShowFailureView(
        val dealsCode: String?,
        val dealsSlot: String?,
    ) : CategoryNotificationState()
}
