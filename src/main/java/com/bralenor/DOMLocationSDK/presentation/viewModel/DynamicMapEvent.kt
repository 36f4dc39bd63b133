package com.bralenor.domlocationsdk.presentation.viewModel

import com.bralenor.domlocationsdk.domain.model.LatLng

/**
 * What the screens around the dynamic map tell it; positions of stores are latitude to longitude pairs.
 */
sealed class DynamicMapEvent {
    data object ClearMarkers : DynamicMapEvent()
    data class OnShowDeliveryLocation(val latLng: LatLng) : DynamicMapEvent()
    data class OnStoresLatLngFetched(val latLngList: List<Pair<Double, Double>>) : DynamicMapEvent()
    data class OnStoreSelected(
        val selectedStorePosition: Pair<Double, Double>,
        val selectedStoreIndex: Int,
    ) : DynamicMapEvent()
}
