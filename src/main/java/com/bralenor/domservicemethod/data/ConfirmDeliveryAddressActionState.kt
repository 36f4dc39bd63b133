package com.bralenor.domservicemethod.data

import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData

/**
 *  ConfirmDeliveryAddressActionState is a sealed class that defines the possible actions while confirming a delivery address.
 */
sealed class ConfirmDeliveryAddressActionState {
    /**
     *  Initial is the initial state of the action
     */
    data object Initial : ConfirmDeliveryAddressActionState()

    /**
     * ChangeToCarryout is the action to switch to carryout for the given delivery address
     */
    data class ChangeToCarryout(val deliveryAddress: DeliveryAddressFullAddressData) :
        ConfirmDeliveryAddressActionState()

    /**
     * NavigateToStoreInfo is the action to navigate to the info of the given store
     */
    data class NavigateToStoreInfo(val storeId: String?, val isOpen: Boolean?) :
        ConfirmDeliveryAddressActionState()

    /**
     * OnDeliveryConfirmationCompleted is called when the user has completed the delivery confirmation process
     */
    data class OnDeliveryConfirmationCompleted(
        val isMissingProducts: Boolean,
        val isMissingDeals: Boolean
    ) : ConfirmDeliveryAddressActionState()

}
