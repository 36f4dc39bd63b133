package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Both fields default to f0.b, so either can be left out when constructing.
 */
data class LoyaltyInput(
    val accountStatus: i0<String?> = f0.b,
    val command: i0<String?> = f0.b
)
