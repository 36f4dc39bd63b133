/*
 * Defines a closed set of events for searching carryout stores, so a `when` over
 * SearchCarryoutStoreEvent can cover every case without an else branch. Payload-free events are
 * singleton data objects, and events that need input are data classes.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

sealed class SearchCarryoutStoreEvent {
    data object Initialize : SearchCarryoutStoreEvent()
    data class UpdateTopBarData(
        val isFromDeepLink: Boolean
    ) : SearchCarryoutStoreEvent()

    data class GetCustomerLocationInfo(
        val wasGeolocationCTAClicked: Boolean
    ) : SearchCarryoutStoreEvent()

    data object OnLocationDenied : SearchCarryoutStoreEvent()

    data object ClearNotification : SearchCarryoutStoreEvent()

    data object ClearAction : SearchCarryoutStoreEvent()

    /**
     * When autoRequestPermission is omitted, it defaults to true.
     */
    data class CheckLocationRequestPermission(
        val autoRequestPermission: Boolean = true
    ) : SearchCarryoutStoreEvent()

    data class GetCustomerLocationInfoForTypeahead(
        val wasGeolocationCTAClicked: Boolean
    ) : SearchCarryoutStoreEvent()

    data class FindLocationByPlaceId(
        val placeId: String=""
    ) : SearchCarryoutStoreEvent()

    data class SetFormFilled(
        val zipCode: String,
        val city: String,
        val state: String,
    ) : SearchCarryoutStoreEvent()


    /**
     * This class has the same three fields as SetFormFilled, in the same order, so positional
     * arguments must follow zipCode, city, state.
     */
    data class OnFormValidated(
        val zipCode: String,
        val city: String,
        val state: String
    ) : SearchCarryoutStoreEvent()
}
