package com.bralenor.domcommons.domain.models

/**
 * Domain model for nutrition
 */
data class Nutrition(
    val calories: String?
)
