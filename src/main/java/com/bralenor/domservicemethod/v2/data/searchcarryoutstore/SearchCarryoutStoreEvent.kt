/*
 * Lists the events dispatch accepts: setup, location permission and customer location steps,
 * clearing a pending action, and form input.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

sealed class SearchCarryoutStoreEvent {
    data object Initialize : SearchCarryoutStoreEvent()
    data object CheckRequestPermission : SearchCarryoutStoreEvent()
    data object OnLocationDenied : SearchCarryoutStoreEvent()
    data object GetCustomerLocationInfo : SearchCarryoutStoreEvent()
    data object ClearAction : SearchCarryoutStoreEvent()
    /**
     * Both form events carry the same three raw strings, and none of these classes checks their
     * content.
     */
    data class OnFormValidated(val zipCode: String, val city: String, val state: String) : SearchCarryoutStoreEvent()
    data class SetFormFilled(val zipCode: String, val city: String, val state: String): SearchCarryoutStoreEvent()
}
