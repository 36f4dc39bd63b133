/*
 * Inputs that the contract's dispatch accepts: load stores by location, pick a store, or clear.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

sealed class ChooseCarryoutStoreEvent {
    /**
     * Each location field may be null and defaults to an empty string when omitted.
     */
    data class Initialize(
        val zipCode: String? = "",
        val state: String? = "",
        val city: String? = "",
    ) : ChooseCarryoutStoreEvent()

    data class OnSelectedStore(val storeUiModel: StoreUiModel) : ChooseCarryoutStoreEvent()
    data object Clear : ChooseCarryoutStoreEvent()
}
