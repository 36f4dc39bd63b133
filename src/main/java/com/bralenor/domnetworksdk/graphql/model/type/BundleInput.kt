/*
 * Bundle request pairing a deal code with its product list, which may be empty.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class BundleInput(
    val dealCode: String,
    val products: List<BundleProductInput>,
)
