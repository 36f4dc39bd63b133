/*
 * These are the inputs sent through dispatch: setting up from a store list or a location, picking
 * a store, clearing state, and tracking clicks and a banner action.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domservicemethod.data.models.StoreUiModel


sealed class ChooseCarryoutStoreEvent {
    /**
     * Carries stores with their coordinate pairs, in the same shape as the success state.
     */
    data class InitializeTypeAhead(
        val storeList: List<StoreUiModel>,
        val latLngList: List<Pair<Double, Double>>
    ) : ChooseCarryoutStoreEvent()

    /**
     * Location text defaults to empty strings and coordinates default to null, so any subset can
     * be given.
     */
    data class Initialize(
        val zipCode: String? = "",
        val state: String? = "",
        val city: String? = "",
        val latitude: Double? = null,
        val longitude: Double? = null
    ) :
        ChooseCarryoutStoreEvent()

    data class OnSelectedStore(val storeUiModel: StoreUiModel) : ChooseCarryoutStoreEvent()
    data class TrackElementClick(val clickLabel: String, val storePosition: Int) :
        ChooseCarryoutStoreEvent()

    data object ClearActionState : ChooseCarryoutStoreEvent()
    data object ClearUIState : ChooseCarryoutStoreEvent()
    data object TrackDeliveryNotAvailableBannerAction : ChooseCarryoutStoreEvent()
}
