/*
 * Pairs a surcharge code with its price, and either one may be null.
 */
package com.bralenor.domcommons.domain.models.cart

data class LeviedSurcharge(
    val price: Double?,
    val code: String?,
)
