/*
 * Opt-in details shown with the cart. Every field is nullable and defaults to null, so partial
 * data still builds.
 */
package com.bralenor.domcommons.domain.models.cart

data class CartOptIn(
    val type: String? = null,
    val heading: String? = null,
    val optedIn: Boolean? = null,
    val control: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
)
