/*
 * Holds the display data for one menu tile: size, image path with fallback drawable, text,
 * quantity limits, loading and theme flags, tag and nutrition strings.
 */
package com.bralenor.dompiecraftdsm.components.menuTile

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Only path, tileType, title, description and disclaimerIcons lack defaults; disclaimerIcons is
 * nullable yet still has to be passed.
 */
data class MenuTileStates(
    val size: DpSize = DpSize(167.dp, 167.dp),
    val path: String,
    val tileType: String,
    val title: String,
    val description: String,
    val descriptionHasMaxLines: Boolean = true,
    val quantity: Int = 0,
    val maxQuantity: Int = 25,
    val fallBackImage: Int = R.drawable.dom_category_placeholder,
    val isLoading: Boolean = false,
    val isSingleQuantity: Boolean = false,
    val tagIdentifier: String = "menuTile",
    val tagData: TagDataUI? = null,
    val contentDescription: String? = null,
    val isNewGoldThemeEnabled: Boolean = false,
    val disclaimerIcons: List<String>?,
    val cals: String? = null,
    val serving: String? = null,
    val servingSize: String? = null,
)
