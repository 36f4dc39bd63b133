/*
 * Carries the cart quantity and badge offsets, defaulting to zero items and the shared
 * BADGE_X_POSITION and BADGE_Y_POSITION values.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon

import androidx.compose.ui.unit.Dp

data class CartCheckoutButtonState(
    val cartQuantity: Int = 0,
    val badgeXPosition: Dp = BADGE_X_POSITION,
    val badgeYPosition: Dp = BADGE_Y_POSITION
)
