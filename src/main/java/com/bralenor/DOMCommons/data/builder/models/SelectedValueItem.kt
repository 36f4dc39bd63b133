package com.bralenor.domcommons.data.builder.models

/**
 * Contains the details for the builder value item
 */
data class SelectedValueItem(
    val part: String? = null,
    val portion: String? = null,
    val value: String?,
    val sideOptionQuantity: Int? = null,
    val customizations: String? = null
)
