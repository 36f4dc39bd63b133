/*
 * Bundles what a slider with an image thumb needs to draw itself, with sizes and colors defaulting
 * to design tokens so callers usually pass only the value and image.
 */
package com.bralenor.domtracker.domain.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The annotation leaves this class out of Jacoco coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
data class CustomImageThumbSliderData(
    val value: Float,
    val image: Painter,
    val thumbSize: Dp = DomSize.jumbo,
    val trackHeight: Dp = DomSize.xSmall,
    val activeColor: Color = DomColor.white,
    val inactiveColor: Color = DomColor.red800,
)
