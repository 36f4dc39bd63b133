/*
 * Notification states: the initial one, or a generic-error toast carrying its message text.
 */
package com.bralenor.domservicemethod.data.showstoreinfo

sealed class ShowStoreInfoNotificationState {
    data object Initial : ShowStoreInfoNotificationState()
    data class ShowToastGenericError(val message: String) : ShowStoreInfoNotificationState()
}
