/*
 * Pairs an optional upsell type with its steps, which default to empty but may be null.
 */
package com.bralenor.domcommons.domain.models.cart

data class StepUpsellModel(
    val stepUpsellType: StepUpsellType?,
    val steps: List<Steps>? = emptyList(),
)
