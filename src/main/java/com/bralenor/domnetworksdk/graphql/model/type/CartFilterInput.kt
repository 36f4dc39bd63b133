/*
 * Input pairing a cart id with one product instance id, both required.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class CartFilterInput(
    val cartId: String,
    val productInstanceId: String,
)
