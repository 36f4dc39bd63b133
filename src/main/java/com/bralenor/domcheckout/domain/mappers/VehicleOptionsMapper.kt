/*
 * Builds the vehicle options model from the vehicle option fragment, or returns null when the
 * fragment is null.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.vehicle.VehicleMake
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.fragment.VehicleOptionFragment

class VehicleOptionsMapper : Mapper<VehicleOptionFragment?, VehicleOptions?> {

    override fun map(from: VehicleOptionFragment?): VehicleOptions? {
        // Null lists become empty lists, and null entries are dropped from colors and preferred
        // locations.
        return from?.let {
            VehicleOptions(
                colors = from.colors?.filterNotNull() ?: emptyList(),
                makes = from.makes?.toList()?.map {
                    // Makes are kept even when id or make is null, and each missing value becomes
                    // an empty string.
                    VehicleMake(
                        id = it.id ?: "",
                        make = it.make ?: ""
                    )
                } ?: emptyList(),
                preferredLocations = from.preferredLocations?.filterNotNull() ?: emptyList()
            )
        }
    }
}
