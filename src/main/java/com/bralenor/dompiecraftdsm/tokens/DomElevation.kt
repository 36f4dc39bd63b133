/*
 * Supplies Material 3 button and card elevations built from DomSize tokens: 1 dp for buttons and
 * cards, 0 dp for flat cards, plus a plain 30 dp shadow value; the getters are @Composable because
 * the library factories are, so they can only be read inside composition.
 */
package com.bralenor.dompiecraftdsm.tokens

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object DomElevation {

    /**
     * Button Elevation
     */
    val button: ButtonElevation
        /**
         * Only defaultElevation is given; pressed, focused, hovered and disabled elevations keep
         * the library defaults.
         */
        @Composable
        get() = ButtonDefaults.buttonElevation(
            defaultElevation = DomSize.Minimal
        )

    /**
     * Card Elevation
     */
    val card: CardElevation
        @Composable get() = CardDefaults.cardElevation(
            defaultElevation = DomSize.Minimal
        )

    /**
     * No Elevation
     */
    val noElevation: CardElevation
        @Composable get() = CardDefaults.cardElevation(
            defaultElevation = DomSize.Zero
        )

    /**Card shadow elevation */
    val CardShadowElevation = 30.dp
}
