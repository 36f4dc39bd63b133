package com.bralenor.dompiecraftdsm.atoms.cartIcon

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Animation state for the cart button interaction
 * Contains the button modifier and glow effect values
 */
data class CartButtonAnimationState(
    val buttonModifier: Modifier,
    val glowAlpha: kotlin.Float,
    val glowRadius: Dp,
    val scale: kotlin.Float
)
