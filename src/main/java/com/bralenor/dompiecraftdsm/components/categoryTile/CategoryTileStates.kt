/*
 * Immutable state for one category tile, with defaults for enabled, a 167 by 167 dp square size
 * and the "categoryTile" tag identifier, and optional tag data.
 */
package com.bralenor.dompiecraftdsm.components.categoryTile

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

data class CategoryTileStates(
    val enabled: Boolean = true,
    val id: String? = null,
    val title: String,
    val path: String,
    val tileType: String?,
    val size: DpSize = DpSize(167.dp, 167.dp),
    val tagIdentifier: String = "categoryTile",
    val tagData: TagDataUI? = null,
    val isLoading: Boolean = false,
    val isNewGoldThemeEnabled: Boolean = false
)
