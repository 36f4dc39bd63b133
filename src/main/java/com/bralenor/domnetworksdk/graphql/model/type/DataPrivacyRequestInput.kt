package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * requestId and type are required; email and channel default to Optional.Absent.
 */
data class DataPrivacyRequestInput(
    val email: Optional<String?> = Optional.Absent,
    val channel: Optional<String?> = Optional.Absent,
    val requestId: String,
    val type: DataPrivacyRequestType
)
