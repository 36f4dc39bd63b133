/*
 * Holds upsell response data: nullable texts, ids and image, plus a flag that defaults to false.
 */
package com.bralenor.domproduct.productBuilder.data

import com.bralenor.domcommons.domain.models.ImageBase

data class UpsellResponse(
    val title: String?,
    val message: String?,
    val acceptMessage: String?,
    val denyMessage: String?,
    val upsellIds:List<String>?,
    val imageBase: ImageBase?,
    val isDipCupPSCEnabled: Boolean = false
)
