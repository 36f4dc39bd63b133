package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * requestId and type are required; email and channel default to f0.b.
 */
data class DataPrivacyRequestInput(
    val email: i0 = f0.b,
    val channel: i0 = f0.b,
    val requestId: String,
    val type: DataPrivacyRequestType
)
