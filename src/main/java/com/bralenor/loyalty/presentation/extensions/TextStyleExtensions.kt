package com.bralenor.loyalty.presentation.extensions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle

import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * These values are in pixels, not dp, so the shadow's look changes with screen density.
 */
private const val SHADOW_BLUR_RADIUS = 5f
private const val SHADOW_OFFSET_Y = 5f
/**
 * Horizontal offset is fixed at zero, so callers can only move the shadow vertically.
 */
private const val SHADOW_OFFSET_X = 0f
private const val SHADOW_ALPHA_MEDIUM = 0.5f

/**
 * Applies a black shadow with customizable alpha.
 * 
 * @param alpha The opacity of the shadow (0.0 to 1.0)
 * @param offsetY The vertical offset of the shadow in pixels
 * @param blurRadius The blur radius of the shadow in pixels
 * @return TextStyle with the applied shadow
 */
fun TextStyle.applyShadow(
    alpha: Float = SHADOW_ALPHA_MEDIUM,
    offsetY: Float = SHADOW_OFFSET_Y,
    blurRadius: Float = SHADOW_BLUR_RADIUS
): TextStyle {
    // Only the shadow is replaced. Any shadow already on this style is overwritten, and all other
    // attributes are kept.
    return this.copy(
        shadow = Shadow(
            color = DomColor.black.copy(alpha = alpha),
            offset = Offset(SHADOW_OFFSET_X, offsetY),
            blurRadius = blurRadius
        )
    )
}
