/*
 * One upsell step: its type, an integer title, and upsell products that default to an empty list.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domnetworksdk.graphql.model.type.StepType

data class Steps(
    val stepType: StepType?,
    val stepTitle: Int,
    val upsellProducts: List<UpsellProduct>? = emptyList(),
)
