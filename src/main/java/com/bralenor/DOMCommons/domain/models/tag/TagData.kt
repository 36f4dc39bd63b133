/*
 * Pairs a tag's non-null text with one of the fixed TagStyle variants.
 */
package com.bralenor.domcommons.domain.models.tag

data class TagData(
    val text: String,
    val style: TagStyle
)
