package com.bralenor.domcommons.domain.models

/*
 * A data class to hold order charges
 */
data class OrderCharges(
    val subTotal: Double = 0.0,
    val tax: Double = 0.0,
    val total: Double = 0.0,
    val surcharges: List<LeviedSurcharge> = emptyList()
)
