/*
 * GraphQL input object that carries a single required, non-null productCode string.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class QuickAddProductInput(
    val productCode: String
)
