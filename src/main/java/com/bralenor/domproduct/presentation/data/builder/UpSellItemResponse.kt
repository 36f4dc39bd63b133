/*
 * Carries an upsell prompt: its title, message, accept and deny texts, upsell ids and an image.
 * Every field is nullable and has no default.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.domain.models.ImageBase

data class UpSellItemResponse(
    val title: String?,
    val message: String?,
    val acceptMessage: String?,
    val denyMessage: String?,
    val upsellIds: List<String>?,
    val imageBase: ImageBase?
)
