/*
 * Pairs a code with a product id and has no behaviour beyond holding data.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class ToBeRemoved(
    val code: String,
    val productId: String
)
