/*
 * Groups the text and styling inputs for rendering markdown: base style, separate span and text
 * colors, alignment and line height, plus a line cap whose default of Int.MAX_VALUE sets no limit.
 */
package com.bralenor.dompiecraftdsm.components.markdown

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

data class DOMMarkdownData(
    val style: TextStyle,
    val text: String,
    val spanColor: Color,
    val textColor: Color,
    val textAlign: TextAlign = TextAlign.Start,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val shouldUseStyleOnText: Boolean = true,
    val maxLines: Int = Int.MAX_VALUE
)
