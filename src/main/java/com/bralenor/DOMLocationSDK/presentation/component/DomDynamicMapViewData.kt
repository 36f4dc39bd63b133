/*
 * Carries the stores the map view shows; the list defaults to empty but may be null.
 */
package com.bralenor.domlocationsdk.presentation.component

import com.bralenor.domlocationsdk.domain.model.StoreLocation

data class DomDynamicMapViewData(
    val storesLocation: List<StoreLocation>? = emptyList()
)
