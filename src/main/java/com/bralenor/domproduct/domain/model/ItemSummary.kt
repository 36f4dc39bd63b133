/*
 * Summarizes an item with its name, item strings, quantity, side options and optional disclaimer
 * icons.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.DisclaimerIcon

data class ItemSummary(
    val name: String?,
    val items: List<String>?,
    val quantity: Int?,
    val sideOption: List<SideOption>?,
    val disclaimerIcons: List<DisclaimerIcon>? = null
)
