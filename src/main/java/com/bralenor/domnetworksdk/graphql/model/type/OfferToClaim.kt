package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent; the adapter writes only fields holding Optional.Present.
 */
data class OfferToClaim(
    val programName: Optional<String?> = Optional.Absent,
    val offerIdToClaim: Optional<String?> = Optional.Absent,
    val storeOrderGuid: Optional<String?> = Optional.Absent,
)
