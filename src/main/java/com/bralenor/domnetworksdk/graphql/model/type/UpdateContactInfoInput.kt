package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * The four String fields are required; phoneExtension defaults to Optional.Absent when not given.
 */
data class UpdateContactInfoInput(
	val email: String,
	val firstName: String,
	val lastName: String,
	val phone: String,
	val phoneExtension: Optional<String?> = Optional.Absent
)
