/*
 * One upsell step: a nullable step type, a title held as a DOMCMSKey, and upsell products that
 * default to empty but may be null.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.domnetworksdk.graphql.model.type.StepType

data class Steps(
    val stepType: StepType?,
    val stepTitle: DOMCMSKey,
    val upsellProducts: List<UpsellProduct>? = emptyList(),
)
