/*
 * Immutable tag description in which only text and style must be given; every other field has a
 * default.
 */
package com.bralenor.dompiecraftdsm.components.tag

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * By default the tag has a border, no shadow and the gold flag off.
 */
data class TagDataUI(
    val text: String,
    val textStyle: TextStyle = DomTextStyle.labelLabel4Italic,
    val style: TagStyleUI,
    val shadow: Shadow? = null,
    val hasBorder: Boolean = true,
    val isGoldStyleEnabled: Boolean = false,
)
