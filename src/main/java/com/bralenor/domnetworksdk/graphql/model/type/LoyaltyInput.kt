package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Optional.Absent, so either can be left out when constructing.
 */
data class LoyaltyInput(
    val accountStatus: Optional<AccountStatus?> = Optional.Absent,
    val command: Optional<LoyaltyCommand?> = Optional.Absent
)
