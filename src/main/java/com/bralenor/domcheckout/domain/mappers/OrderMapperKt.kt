/*
 * Formats a place-order address as street, city, region and postal code joined by commas, and
 * gives null for a null address.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation

internal fun PlaceOrderMutation.Address?.extractFormattedAddress(): String? =
    this?.let {
        "${it.streetName}, ${it.city}, ${it.region}, ${it.postalCode}"
    }
