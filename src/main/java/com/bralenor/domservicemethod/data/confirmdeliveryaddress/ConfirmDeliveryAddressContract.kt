package com.bralenor.domservicemethod.data.confirmdeliveryaddress

import kotlinx.coroutines.flow.p0

/**
 * Screens observe these streams and send user input only through dispatch, so state changes stay
 * inside the implementation.
 */
interface ConfirmDeliveryAddressContract {
    val notificationState: p0<ConfirmDeliveryAddressSideEffect>
    val confirmServiceMethodStoreState: p0<ConfirmDeliveryAddressViewData>
    val buttonState: p0<ConfirmDeliveryAddressButtonUiState>
    val futureTimeState: p0<ConfirmDeliveryAddressEvent>
    val actionState: p0<ConfirmDeliveryAddressUiState>
    fun dispatch(event: ConfirmDeliveryAddressEvent)
}
