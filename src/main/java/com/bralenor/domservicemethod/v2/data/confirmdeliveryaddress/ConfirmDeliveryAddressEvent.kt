/*
 * Defines a sealed event hierarchy, so a `when` over it can be exhaustive; data-carrying actions
 * are data classes, and argument-free actions are singleton objects.
 */
package com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress

import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFullAddressData

sealed class ConfirmDeliveryAddressEvent {
    data class Initialize(val fullAddressData: DeliveryAddressFullAddressData?) : ConfirmDeliveryAddressEvent()

    data class OnNowLaterChanged(val isLaterSelected: Boolean) : ConfirmDeliveryAddressEvent()

    /**
     * Carries the current FutureTimeState with the chosen date in milliseconds; the date is
     * nullable, so an event may carry no date.
     */
    data class OnFutureTimeChangedDate(
        val futureTimeState: FutureTimeState,
        val dateInMilliSec: Long?
    ) : ConfirmDeliveryAddressEvent()

    data class OnFutureTimeChangedTime(val futureTimeState: FutureTimeState, val time: String) : ConfirmDeliveryAddressEvent()

    /**
     * These three confirm events hold the same nullable address payload and differ only by class,
     * so a receiver must distinguish them by type.
     */
    data class OnConfirmDelivery(val fullAddressData: DeliveryAddressFullAddressData?) : ConfirmDeliveryAddressEvent()

    data class OnConfirmChangeStore(val fullAddressData: DeliveryAddressFullAddressData?) : ConfirmDeliveryAddressEvent()

    data class OnConfirmDeliveryRemovingDeal(val fullAddressData: DeliveryAddressFullAddressData?) : ConfirmDeliveryAddressEvent()

    data object OnShowStoreInfoPressed : ConfirmDeliveryAddressEvent()
    data object ClearAll : ConfirmDeliveryAddressEvent()
    data object ClearNotification : ConfirmDeliveryAddressEvent()
}
