/*
 * One cart opt-in; every field is nullable and defaults to null.
 */
package com.bralenor.domcommons.domain.models

data class CartOptIn(
    val type: String? = null,
    val heading: String? = null,
    val optedIn: Boolean? = null,
    val control: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
)
