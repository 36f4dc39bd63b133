package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class VehicleMake {
	companion object {
		/**
		 * The ObjectType wraps the type name "VehicleMake" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "VehicleMake").build()
	}
}
