package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class VehicleOptions {
	companion object {
		/**
		 * The ObjectType wraps the type name "VehicleOptions" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "VehicleOptions").build()
	}
}
