/*
 * Carries a product's calorie figure as text, which may be null.
 */
package com.bralenor.domcommons.domain.models.cart

data class Nutrition(
    val calories: String?,
)
