/*
 * Immutable input whose only field is a required store id string.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class BraintreeInput(
    val storeId: String,
)
