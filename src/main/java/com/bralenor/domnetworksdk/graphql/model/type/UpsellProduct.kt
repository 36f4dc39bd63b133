package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class UpsellProduct {
	companion object {
		/**
		 * The c0 wraps the type name "UpsellProduct" exactly as given here.
		 */
		val type: c0 = c0("UpsellProduct")
	}
}
