/*
 * One bundle line item, giving a product code and its integer quantity.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class BundleProductInput(
    val code: String,
    val quantity: Int,
)
