/*
 * Image URL with optional focal-point coordinates and alt text, all nullable.
 */
package com.bralenor.domcommons.domain.models

data class ImageBase(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?,
    val altText: String?
)
