/*
 * Carries store locations for a dynamic map view; the list defaults to empty but may be null.
 */
package com.bralenor.domlocationsdk.presentation.view.domDynamicMapView

import com.bralenor.domlocationsdk.domain.model.StoreLocation

data class DomDynamicMapViewData(
    val storesLocation: List<StoreLocation>? = emptyList()
)
