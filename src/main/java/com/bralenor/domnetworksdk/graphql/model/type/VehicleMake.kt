package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class VehicleMake {
	companion object {
		/**
		 * The c0 wraps the type name "VehicleMake" exactly as given here.
		 */
		val type: c0 = c0("VehicleMake")
	}
}
