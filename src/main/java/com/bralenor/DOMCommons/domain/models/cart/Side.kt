/*
 * Immutable record of one side within a cart product, with nullable nutrition and icons.
 */
package com.bralenor.domcommons.domain.models.cart

data class Side(
    val name: String,
    val code: String,
    val quantity: Int,
    val nutrition: Nutrition?,
    val disclaimerIcons: List<String>?,
)
