package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class UpsellProductVariant {
	companion object {
		/**
		 * The ObjectType wraps the type name "UpsellProductVariant" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "UpsellProductVariant").build()
	}
}
