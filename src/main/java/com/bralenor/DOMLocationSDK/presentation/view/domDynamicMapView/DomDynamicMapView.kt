/*
 * Turns the DynamicMapViewModel's three state flows into one marker list for the map component.
 * Each store marker takes its list index as storeId and is marked nearest when that index equals
 * the selected one. The delivery location, when set, is appended last with storeId -1 and the pin
 * icon. Any emission from the flows recomposes this view and rebuilds the whole list.
 */
package com.bralenor.domlocationsdk.presentation.view.domDynamicMapView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.bralenor.domlocationsdk.domain.model.StoreLocation
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel
import com.bralenor.dompiecraftdsm.R
import com.bralenor.domlocationsdk.presentation.component.DomDynamicMapView as DomDynamicMapComponent
import com.bralenor.domlocationsdk.presentation.component.DomDynamicMapViewData as DomDynamicMapComponentData

/**
 * These aliases let callers use the component's state and action types from this package.
 */
typealias DomDynamicMapViewState = com.bralenor.domlocationsdk.presentation.component.DomDynamicMapViewState
typealias DomDynamicMapViewActions = com.bralenor.domlocationsdk.presentation.component.DomDynamicMapViewActions

/**
 * The dynamic map fed by [viewModel]: a marker per store (the selected one marked nearest) and a pin at the delivery
 * location once there is one.
 */
@Composable
fun DomDynamicMapView(
    modifier: Modifier = Modifier,
    viewModel: DynamicMapViewModel,
    state: DomDynamicMapViewState,
    actions: DomDynamicMapViewActions,
) {
    val stores by viewModel.storesLatLng.collectAsState()
    val selectedIndex by viewModel.selectedMarkerIndex.collectAsState()
    val deliveryLocation by viewModel.deliveryLocation.collectAsState()
    // Example: three stores with selectedIndex 1 give ids 0, 1 and 2 with only 1 nearest, followed
    // by a fourth marker when a delivery location is set.
    val markers = stores.mapIndexed { index, latLng ->
        StoreLocation(storeId = index, isNearest = index == selectedIndex, latLng = latLng)
    } + listOfNotNull(deliveryLocation?.let {
        // -1 keeps the delivery marker apart from the store indexes, which start at 0.
        StoreLocation(storeId = -1, isNearest = false, latLng = it, icon = R.drawable.ic_pin_location)
    })
    DomDynamicMapComponent(
        modifier = modifier,
        data = DomDynamicMapComponentData(storesLocation = markers),
        state = state,
        actions = actions,
    )
}
