package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class UpsellForOrder {
	companion object {
		/**
		 * The ObjectType wraps the type name "UpsellForOrder" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "UpsellForOrder").build()
	}
}
