package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * An [InclinedSquareWithShadow] configuration
 *
 * @property width the width of the [InclinedSquareWithShadow]
 * @property height the height of the [InclinedSquareWithShadow]
 * @property angle the inclination angle
 * @property horizontalPadding the inclination horizontal padding
 * @property shadowColor the shadow color
 * @property shadowXOffset the shadow x offset
 * @property shadowYOffset the shadow y offset
 * @property shadowBlur softness (blur amount) of the shadow
 * @property borderWidth the border of the [InclinedSquareWithShadow]
 */
@ExcludeFromJacocoGeneratedReport
public data class InclinedSquareWithShadowConfiguration(
    val width: Float,
    val height: Float,
    val angle: Float,
    val horizontalPadding: Float,
    val shadowColor: Color,
    val shadowXOffset: Float,
    val shadowYOffset: Float,
    val shadowBlur: Float,
    val borderWidth: Float? = null
)
