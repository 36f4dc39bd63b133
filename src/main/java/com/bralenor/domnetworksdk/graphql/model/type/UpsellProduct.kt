package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class UpsellProduct {
	companion object {
		/**
		 * The ObjectType wraps the type name "UpsellProduct" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "UpsellProduct").build()
	}
}
