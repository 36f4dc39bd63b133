package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ValidationMessage {
	companion object {
		/**
		 * The ObjectType wraps the type name "ValidationMessage" exactly as given here.
		 */
		val type: ObjectType = ObjectType.Builder(name = "ValidationMessage").build()
	}
}
