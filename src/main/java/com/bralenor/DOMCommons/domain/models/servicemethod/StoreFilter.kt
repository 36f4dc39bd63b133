/*
 * Groups a required service method with optional street, city, state, postal code and coordinates,
 * each defaulting to null when omitted.
 */
package com.bralenor.domcommons.domain.models.servicemethod

import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

data class StoreFilter(
    val serviceMethod: ServiceMethod,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
