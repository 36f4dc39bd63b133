package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.ui.graphics.Color

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Configuration class for a [SlantedTagShapeWithShadow] component
 *
 * @property width the width of the [SlantedTagShapeWithShadow]
 * @property height the height of the [SlantedTagShapeWithShadow]
 * @property tagTailSize the size of the tail part of the slanted tag shape
 * @property horizontalPadding the horizontal padding
 * @property shadowColor the color of the shadow
 * @property shadowXOffset the x position of the shadow relative to the [SlantedTagShapeWithShadow]
 * @property shadowYOffset the y position of the shadow relative to the [SlantedTagShapeWithShadow]
 * @property shadowBlur the blur of the shadow
 * @property borderWidth the border of the [SlantedTagShapeWithShadow]
 */
@ExcludeFromJacocoGeneratedReport
public data class SlantedTagShapeWithShadowConfiguration(
    val width: Float,
    val height: Float,
    val tagTailSize: Float,
    val horizontalPadding: Float,
    val shadowColor: Color,
    val shadowXOffset: Float,
    val shadowYOffset: Float,
    val shadowBlur: Float,
    val borderWidth: Float? = null
)
