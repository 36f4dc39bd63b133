package com.bralenor.domlocationsdk.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domlocationsdk.domain.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds what the dynamic map shows: the store markers (the first one selected until another is picked), the selected
 * store's position and the delivery location.
 */
class DynamicMapViewModel : ViewModel() {

    private val _storesLatLng = MutableStateFlow<List<LatLng>>(emptyList())
    val storesLatLng: StateFlow<List<LatLng>> = _storesLatLng.asStateFlow()

    private val _selectedMarkerIndex = MutableStateFlow(0)
    val selectedMarkerIndex: StateFlow<Int> = _selectedMarkerIndex.asStateFlow()

    private val _selectedStorePosition = MutableStateFlow<LatLng?>(null)
    val selectedStorePosition: StateFlow<LatLng?> = _selectedStorePosition.asStateFlow()

    private val _deliveryLocation = MutableStateFlow<LatLng?>(null)
    val deliveryLocation: StateFlow<LatLng?> = _deliveryLocation.asStateFlow()

    fun dispatch(event: DynamicMapEvent) {
        when (event) {
            DynamicMapEvent.ClearMarkers -> {
                _storesLatLng.value = emptyList()
                _selectedMarkerIndex.value = 0
                _selectedStorePosition.value = null
                _deliveryLocation.value = null
            }
            is DynamicMapEvent.OnShowDeliveryLocation -> _deliveryLocation.value = event.latLng
            is DynamicMapEvent.OnStoresLatLngFetched -> {
                val stores = event.latLngList.map { it.toLatLng() }
                // The same list comes again on each recomposition of the list screen; only a new one resets the selection.
                if (stores != _storesLatLng.value) {
                    _storesLatLng.value = stores
                    _selectedMarkerIndex.value = 0
                    _selectedStorePosition.value = stores.firstOrNull()
                }
            }
            is DynamicMapEvent.OnStoreSelected -> {
                _selectedMarkerIndex.value = event.selectedStoreIndex
                _selectedStorePosition.value = event.selectedStorePosition.toLatLng()
            }
        }
    }

    private fun Pair<Double, Double>.toLatLng() = LatLng(latitude = first, longitude = second)
}
