/*
 * Holds an image's URL, focal point coordinates and alt text, all nullable and with no defaults.
 */
package com.bralenor.dompiecraftdsm.components.upsellProduct

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ImageBase(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?,
    val altText: String?
)
