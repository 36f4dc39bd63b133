/*
 * Holds the text, image path and quantity state that a highlight product card displays.
 */
package com.bralenor.dompiecraftdsm.components.highlightProductCard

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Defaults give a 362 by 456 dp card at quantity 0 with maxQuantity 25.
 */
data class HighlightProductCardData(
    val id: String,
    val title: String,
    val text: String,
    val buttonText: String,
    val imagePath: String,
    val size: DpSize = DpSize(362.dp, 456.dp),
    val quantity: Int = 0,
    val maxQuantity: Int = 25,
    val isSingleQuantity: Boolean = false,
    val isLoading: Boolean = false
)
