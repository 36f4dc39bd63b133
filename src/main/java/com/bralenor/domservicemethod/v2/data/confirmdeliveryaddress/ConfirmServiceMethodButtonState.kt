/*
 * Models the confirm button as Initial, Loading or Success, where Loading and Success also record
 * whether the store is open.
 */
package com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress

sealed class ConfirmServiceMethodButtonState {
    data object Initial : ConfirmServiceMethodButtonState()
    data class Loading(val isStoreOpen: Boolean) : ConfirmServiceMethodButtonState()
    data class Success(val isStoreOpen: Boolean) : ConfirmServiceMethodButtonState()
}
