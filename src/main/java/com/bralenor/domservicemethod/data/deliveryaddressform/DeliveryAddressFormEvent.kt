/*
 * Defines the closed set of events a delivery address form can raise, each as a subtype of one
 * sealed class. Data classes carry the values a handler needs, and data objects are payload-free
 * signals. Several events come in pairs, with an OtherAddress twin that has the same fields.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

/**
 * Because the class is sealed, a `when` over these events can be exhaustive without an else
 * branch, so adding a subtype forces existing handlers to be updated.
 */
sealed class DeliveryAddressFormEvent {

    data class GetCustomerLocationInfo(
        val isUsingOtherAddress: Boolean,
        val wasGeolocationCTAClicked: Boolean
    ) : DeliveryAddressFormEvent()

    data class GetCustomerLocationInfoForTypeahead(
        val wasGeolocationCTAClicked: Boolean
    ) : DeliveryAddressFormEvent()

    data class UpdateTopBarData(
        val isFromDeepLink: Boolean
    ) : DeliveryAddressFormEvent()

    data object Initialize : DeliveryAddressFormEvent()

    data object ClearAction : DeliveryAddressFormEvent()

    data object ClearNotification : DeliveryAddressFormEvent()

    data object ShowGeolocationCTA : DeliveryAddressFormEvent()

    data object HideGeolocationCTA : DeliveryAddressFormEvent()

    data object OnUserDeniedLocation : DeliveryAddressFormEvent()

    data object CheckLocationRequestPermission : DeliveryAddressFormEvent()

    data class OnChangeAddressType(
        val addressType: String?
    ) : DeliveryAddressFormEvent()

    /**
     * Each OtherAddress twin is a distinct type, not a flag, so handlers must match each twin
     * separately.
     */
    data class OnChangeAddressTypeOtherAddress(
        val addressType: String?
    ) : DeliveryAddressFormEvent()

    data class OnChangeCampusRegion(
        val campusRegionId: String?
    ) : DeliveryAddressFormEvent()

    data class OnChangeCampusRegionOtherAddress(
        val campusRegionId: String?
    ) : DeliveryAddressFormEvent()

    /**
     * Both fields are nullable, so handlers must accept null.
     */
    data class OnChangeCampusSites(
        val campusSitesId: String?,
        val campusName: String?
    ) : DeliveryAddressFormEvent()

    data class OnChangeCampusSitesOtherAddress(
        val campusSitesId: String?,
        val campusName: String?
    ) : DeliveryAddressFormEvent()

    /**
     * This event has no OtherAddress twin, and it carries a storeId alongside the building's id
     * and name.
     */
    data class OnChangeCampusBuilding(
        val campusBuildingId: String?,
        val buildingName: String?,
        val storeId: String?
    ) : DeliveryAddressFormEvent()

    data class OnContinueForDeliveryPressed(
        val selectedSavedAddressPosition: Int,
        val isUsingOtherAddress: Boolean,
    ) : DeliveryAddressFormEvent()

}
