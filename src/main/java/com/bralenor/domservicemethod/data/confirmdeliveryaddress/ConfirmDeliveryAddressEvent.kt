/*
 * Defines the closed set of events for confirming a delivery address as a sealed class, so a
 * `when` over it can be exhaustive. Data classes carry each change's input, while data objects are
 * payload-free triggers.
 */
package com.bralenor.domservicemethod.data.confirmdeliveryaddress

import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

sealed class ConfirmDeliveryAddressEvent{

    /**
     * The address data is nullable, so handlers of this event must cope with receiving none.
     */
    data class Initialize(val fullAddressData : DeliveryAddressFullAddressData?) : ConfirmDeliveryAddressEvent()

    data class OnAddressTypeChanged(val addressType : String) : ConfirmDeliveryAddressEvent()

    data class OnNicknameChanged(val nickname : String) : ConfirmDeliveryAddressEvent()

    data class OnSaveAddressToggleChanged(val isChecked : Boolean) : ConfirmDeliveryAddressEvent()

    /**
     * Pairs the later-or-now choice with a caller-supplied analytics event name.
     */
    data class OnOrderTimingChanged(
        val eventNameForAnalytics : String,
        val isLaterSelected : Boolean
    ) : ConfirmDeliveryAddressEvent()


    /**
     * Carries the current future-time state with the new date, which may be null.
     */
    data class OnFutureTimeChangedDate(val futureTimeState : FutureTimeState, val dateInMilliSec : Long?) : ConfirmDeliveryAddressEvent()

    data class OnFutureTimeChangedTime(val futureTimeState : FutureTimeState, val time : String) : ConfirmDeliveryAddressEvent()

    data object OnShowStoreInfoPressed : ConfirmDeliveryAddressEvent()

    data object OnConfirmDelivery : ConfirmDeliveryAddressEvent()

    data object OnConfirmChangeStore : ConfirmDeliveryAddressEvent()

    data object OnConfirmDeliveryRemovingDeal : ConfirmDeliveryAddressEvent()

    data object ClearNotification : ConfirmDeliveryAddressEvent()

    data object ClearAll : ConfirmDeliveryAddressEvent()
}
