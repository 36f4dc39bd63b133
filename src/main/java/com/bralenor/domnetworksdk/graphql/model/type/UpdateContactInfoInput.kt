package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * The four String fields are required; phoneExtension defaults to f0.b when not given.
 */
data class UpdateContactInfoInput(
	val email: String,
	val firstName: String,
	val lastName: String,
	val phone: String,
	val phoneExtension: i0 = f0.b
)
