package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * market is required; email defaults to Optional.Absent, the absent value.
 */
data class DataPrivacyAuthenticationInput(
    val email: Optional<String?> = Optional.Absent,
    val market: String
)
