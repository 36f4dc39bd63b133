/*
 * Immutable display data for one side item, with current quantity and its bounds.
 */
package com.bralenor.dompiecraftdsm.components.dippingSelector

import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Bounds default to 0..25; disclaimerIcons has no default, so callers must pass it, even as null.
 */
data class SidesSelectorData(
    val id: String,
    val title: String,
    val image: String,
    val quantity: Int,
    val minQuantity: Int = 0,
    val maxQuantity: Int = 25,
    val tagIdentifier: String = "SideSelectorCard",
    val disclaimerIcons: List<String>?,
    val tag: TagDataUI? = null,
    val isNewGoldThemeTagEnabled: Boolean = false
)
