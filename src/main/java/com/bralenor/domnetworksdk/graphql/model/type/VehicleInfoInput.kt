package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Every field is optional and defaults to Optional.Absent, so an empty instance is valid.
 */
data class VehicleInfoInput(
	val color: Optional<String?> = Optional.Absent,
	val make: Optional<String?> = Optional.Absent,
	val model: Optional<String?> = Optional.Absent,
	val orderPlacement: Optional<String?> = Optional.Absent,
	val cellPhone: Optional<String?> = Optional.Absent,
	val saveVehicleInfo: Optional<Boolean?> = Optional.Absent
)
