/*
 * Sealed set of recent-items notifications; only the quick-add success and fetch-error cases carry
 * data, and the fetch error's message defaults to null.
 */
package com.bralenor.domproduct.presentation.states.recentItems

sealed class RecentItemsNotificationState {
    data class ShowToastQuickAddSuccess(val productName: String) : RecentItemsNotificationState()
    data class OnErrorFetchRecentItems(val message: String? = null) : RecentItemsNotificationState()
    data object ShowToastQuickAddError: RecentItemsNotificationState()
    data object Initial : RecentItemsNotificationState()
}
