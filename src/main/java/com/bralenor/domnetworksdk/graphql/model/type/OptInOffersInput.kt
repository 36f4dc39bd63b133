/*
 * Requires an opt-in type, while address, email and sms default to Optional.Absent, which leaves
 * them out rather than sending null.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class OptInOffersInput(
    val type: OptInOffersType,
    val address: Optional<OptInOffersAddressInput?> = Optional.Absent,
    val email: Optional<String?> = Optional.Absent,
    val sms: Optional<String?> = Optional.Absent,
)
