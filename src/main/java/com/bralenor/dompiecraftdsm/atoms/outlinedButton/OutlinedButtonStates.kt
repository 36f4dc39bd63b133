/*
 * Bundles an outlined button's label, text style, content color, optional icon and icon size,
 * optional height and optional progress-bar state.
 */
package com.bralenor.dompiecraftdsm.atoms.outlinedButton

import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Only title and contentColor have no defaults; iconSize falls back to the Material 3
 * ButtonDefaults icon size.
 */
data class OutlinedButtonStates(
    val title: String,
    val enabled: Boolean = true,
    val shouldTrack: Boolean = true,
    val contentColor: Color,
    val style: TextStyle = DomTextStyle.labelLabel2,
    val buttonIcon: Int? = null,
    val iconSize: Dp = ButtonDefaults.IconSize,
    val height: Dp? = null,
    val circularProgressBarIsActive: CircularProgressBarState? = null,
)
