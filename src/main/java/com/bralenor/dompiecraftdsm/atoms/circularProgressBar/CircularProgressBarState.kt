/*
 * Holds the spinner's settings: arc color, rotation period in milliseconds, stroke thickness in
 * Dp, and a modifier. The secondary constructor takes the color, optionally the stroke and
 * modifier, and keeps the default duration.
 */
package com.bralenor.dompiecraftdsm.atoms.circularProgressBar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.theme.DomColor

data class CircularProgressBarState(
    val progressColor: Color = DomColor.blue,
    val duration: Int = 1500,
    val stroke: Dp = 4.dp,
    val size: Modifier = Modifier.fillMaxSize()
) {
    /**
     * Color has no default here, so a call with no arguments goes to the primary constructor.
     */
    constructor(color: Color, strokeWidth: Dp = 4.dp, modifier: Modifier = Modifier.fillMaxSize()) :
        this(progressColor = color, stroke = strokeWidth, size = modifier)
}
