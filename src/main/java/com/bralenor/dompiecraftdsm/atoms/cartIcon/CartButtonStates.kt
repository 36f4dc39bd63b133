package com.bralenor.dompiecraftdsm.atoms.cartIcon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds the configurable states for the cart button component.
 *
 * This data class allows customization of various visual properties of the cart button,
 * such as its size, icon size, corner radius, and the vertical position of the item quantity badge.
 *
 * @param buttonSize The size of the cart button.
 * @param iconSize The size of the cart icon within the button.
 * @param radius The corner radius of the button's background.
 * @param badgeYPosition The vertical position of the item quantity badge.
 */
data class CartButtonStates(
    val buttonSize: Dp = BUTTON_SIZE,
    val iconSize: Dp = ICON_SIZE,
    val radius: Dp = RADIUS,
    val badgeYPosition: Dp = BADGE_Y_POSITION,
)

// Default corner radius for the button background.
private val RADIUS = 8.dp

// Default size of the cart button.
private val BUTTON_SIZE = 40.dp

// Size of the cart icon displayed on the button.
private val ICON_SIZE = 20.dp

// Vertical offset for the item quantity badge, used to position it correctly on the button.
private val BADGE_Y_POSITION = (-4).dp
