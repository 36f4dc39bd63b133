/*
 * Saves an address to the account through customerInfoInteractor and reports the outcome.
 * saveAddress starts a coroutine and passes the two private handlers to toPresentationState. The
 * success handler queues a success toast with CMS text. The error handler sets _notificationState
 * to a generic error toast.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.domain.models.AddressInput
import com.bralenor.domcommons.presentation.notEmptyErrorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.graphql.model.SaveAddressMutation
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.ConfirmServiceMethodNotificationState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Save an address to the user's account. A success toast is shown on success, a generic error
 * notification on failure.
 */
internal fun ConfirmDeliveryAddressViewModel.saveAddress(addressInfo: AddressInput) {
    // Runs in viewModelScope, so the caller returns at once and the save is cancelled if the view
    // model is cleared.
    viewModelScope.launch {
        // The handlers are bound function references, so the private extensions below can reach
        // this view model's members.
        customerInfoInteractor.saveAddress(addressInfo).toPresentationState(
            onSuccess = ::onSaveAddressSuccess,
            onError = ::onSaveAddressError
        )
    }
}

private fun ConfirmDeliveryAddressViewModel.onSaveAddressSuccess(
    data: SaveAddressMutation.Data
) {
    // Success is reported only through the toast queue; _notificationState is not changed on this
    // path.
    toastQueueHandler.dispatch(
        event = ToastQueueEvent.AddToastNotification(
            toastQueueSourceData = ToastQueueSourceData(
                toastData = ToastData(
                    text = stringFromCMS(DOMCMSEnumKeys.ADDRESS_SAVED),
                    toastType = ToastType.SUCCESS
                )
            )
        )
    )
}

private fun ConfirmDeliveryAddressViewModel.onSaveAddressError(
    error: DOMHandlingError
) {
    // The lambda ignores the previous state, so any earlier notification is replaced.
    _notificationState.update {
        // When notEmptyErrorMessage yields null, the view model's genericErrorMessage is shown
        // instead.
        ConfirmServiceMethodNotificationState.ShowToastGenericError(
            message = error.notEmptyErrorMessage() ?: genericErrorMessage

        )
    }
}
