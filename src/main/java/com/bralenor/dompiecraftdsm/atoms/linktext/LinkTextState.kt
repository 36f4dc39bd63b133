/*
 * One LinkText segment: text, color and style, with an optional link annotation making it
 * clickable.
 */
package com.bralenor.dompiecraftdsm.atoms.linktext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle

data class LinkTextState(
    val text: String,
    val textColor: Color,
    val textStyle: TextStyle,
    val linkAnnotation: LinkAnnotation? = null
)
