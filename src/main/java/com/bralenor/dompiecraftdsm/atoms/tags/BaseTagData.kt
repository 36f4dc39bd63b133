/*
 * Holds the visual settings for BaseTag. A null glowColor turns the glow off, and a null
 * gradientColor falls back to solid colours. Instances are usually made by copying
 * BaseTagDefaults.data.
 */
package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BaseTagData(
    val text: String,
    val textStyle: TextStyle,
    val textColor: Color,
    val uppercased: Boolean,
    val shape: Shape,
    val backgroundColor: Color,
    val borderColor: Color,
    val borderWidth: Dp,
    val glowColor: Color?,
    val glowBorderRadius: Dp,
    val gradientColor: Brush?
)
