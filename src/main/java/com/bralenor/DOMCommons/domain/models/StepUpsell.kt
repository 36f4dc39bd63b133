/*
 * Groups upsell steps under an optional type; steps default to empty but still accept null.
 */
package com.bralenor.domcommons.domain.models

data class StepUpsell(
    val stepUpsellType: StepUpsellType?,
    val steps: List<Steps>? = emptyList(),
)
