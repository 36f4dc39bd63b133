package com.bralenor.domnetworksdk.graphql.model.type

import unnamed.mc8
import unnamed.rc8

/**
 * Every field defaults to mc8.b; the adapter writes only fields holding oc8.
 */
data class OfferToClaim(
    val programName: rc8<String> = mc8.b,
    val offerIdToClaim: rc8<String> = mc8.b,
    val storeOrderGuid: rc8<String> = mc8.b,
)
