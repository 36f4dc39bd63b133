/*
 * Pairs styled text with the color to draw it in, compared by both fields.
 */
package com.bralenor.dompiecraftdsm.theme.tracker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

data class TrackerThemedText(
    val text: AnnotatedString,
    val color: Color,
)
