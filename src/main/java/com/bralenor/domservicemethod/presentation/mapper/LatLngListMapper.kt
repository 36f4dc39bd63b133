/*
 * Collects store coordinates, skipping stores without any.
 */
package com.bralenor.domservicemethod.presentation.mapper

import com.bralenor.domservicemethod.data.models.StoreUiModel

class LatLngListMapper {
    /**
     * Because mapNotNull drops stores whose latLng is null, the result can be shorter than the
     * input.
     */
    fun map(storeListMapped: List<StoreUiModel>): List<Pair<Double, Double>> =
        storeListMapped.mapNotNull { store ->
            store.latLng
        }
}
