/*
 * Holds one chosen value, with optional part, portion, quantity and customization details.
 */
package com.bralenor.domcommons.domain.models

data class SelectedValueItem(
    val part: String? = null,
    val portion: String? = null,
    val value: String?,
    val sideOptionQuantity: Int? = null,
    val customizations: String? = null
)
