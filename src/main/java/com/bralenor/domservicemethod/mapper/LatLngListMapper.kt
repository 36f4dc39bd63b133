/*
 * Collects store coordinates as latitude and longitude pairs.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domservicemethod.data.models.StoreUiModel

internal class LatLngListMapper {
    fun map(storeListMapped: List<StoreUiModel>): List<Pair<Double, Double>> {
        // Stores with a null latLng are skipped, and input order is kept.
        return storeListMapped.mapNotNull { it.latLng }
    }
}
