/*
 * Holds the texts, upsell ids and image for the builder upsell section; every field may be null
 * except the flag, which defaults to false.
 */
package com.bralenor.domproduct.presentation.sections.upsell

import com.bralenor.domcommons.domain.models.ImageBase

data class BuilderUpsellUiModel(
    val title: String?,
    val message: String?,
    val acceptMessage: String?,
    val denyMessage: String?,
    val upsellIds: List<String>?,
    val imageBase: ImageBase?,
    val isDipCupPSCEnabled: Boolean = false
)
