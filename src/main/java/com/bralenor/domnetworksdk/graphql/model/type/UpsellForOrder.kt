package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class UpsellForOrder {
	companion object {
		/**
		 * The c0 wraps the type name "UpsellForOrder" exactly as given here.
		 */
		val type: c0 = c0("UpsellForOrder")
	}
}
