/*
 * A notification is either Initial, which holds no data, or ShowToastGenericError, which carries
 * the message string.
 */
package com.bralenor.domservicemethod.v2.data.showstoreinfo

sealed class ShowStoreInfoNotificationState {
    data object Initial : ShowStoreInfoNotificationState()
    data class ShowToastGenericError(val message: String,) : ShowStoreInfoNotificationState()
}
