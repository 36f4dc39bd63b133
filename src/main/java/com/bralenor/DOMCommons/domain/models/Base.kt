package com.bralenor.domcommons.domain.models

/**
 * The crust (base) currently picked on the product builder.
 */
data class Base(
    val label: String?
)
