package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Every field is optional and defaults to f0.b, so an empty instance is valid.
 */
data class VehicleInfoInput(
	val color: i0 = f0.b,
	val make: i0 = f0.b,
	val model: i0 = f0.b,
	val orderPlacement: i0 = f0.b,
	val cellPhone: i0 = f0.b,
	val saveVehicleInfo: i0 = f0.b
)
