package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * market is required; email defaults to f0.b, the absent value.
 */
data class DataPrivacyAuthenticationInput(
    val email: i0 = f0.b,
    val market: String
)
