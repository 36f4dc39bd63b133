@file:JvmName("CartCheckoutButtonStateKt")

package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.tokens.DomSize

// Default badge offsets relative to the cart icon
val BADGE_X_POSITION: Dp = -(3.dp)
/**
 * Negative offsets move the badge left and up from the icon's default position.
 */
val BADGE_Y_POSITION: Dp = -DomSize.minimal
