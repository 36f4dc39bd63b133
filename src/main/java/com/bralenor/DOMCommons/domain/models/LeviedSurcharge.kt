/*
 * Wraps one surcharge's price as a nullable Double.
 */
package com.bralenor.domcommons.domain.models

data class LeviedSurcharge(
    val price: Double?
)
