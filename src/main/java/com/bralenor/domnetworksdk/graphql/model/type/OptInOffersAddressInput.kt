/*
 * Groups street, city, state and zip code as required strings.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class OptInOffersAddressInput(
    val street: String,
    val city: String,
    val state: String,
    val zipCode: String,
)
