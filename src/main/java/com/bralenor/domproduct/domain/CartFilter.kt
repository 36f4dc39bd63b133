/*
 * Pairs a cart id with a product instance id, both non-null.
 */
package com.bralenor.domproduct.domain

data class CartFilter(
    val cartId: String,
    val productInstanceId: String
)
