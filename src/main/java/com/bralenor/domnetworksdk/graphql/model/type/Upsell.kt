package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Upsell {
	companion object {
		/**
		 * The ObjectType wraps the type name "Upsell" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "Upsell").build()
	}
}
