/*
 * Describes how a rounded button looks as one immutable value. Only title, containerColor and
 * contentColor lack defaults, so every other field is optional for callers.
 */
package com.bralenor.dompiecraftdsm.atoms.states

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Immutable
data class RoundedButtonStates(
    val title: String,
    val enabled: Boolean = true,
    val containerBrush: Brush? = null,
    val containerColor: Color,
    val disabledContainerColor: Color = DomColor.warmGray,
    val disabledContentColor: Color = DomColor.white,
    val contentColor: Color,
    val borderColor: Color? = null,
    val borderSize: Dp? = null,
    val style: TextStyle = DomTextStyle.bodyBody1,
    val widthButton: Dp = 0.dp,
    val height: Dp = 56.dp,
    val buttonIcon: Int? = null,
    val buttonIconTint: Color = Color.Unspecified,
    val circularProgressBarIsActive: CircularProgressBarState? = null,
    val widthState: RoundedButtonWidthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
    val tagIdentifier: String = "RoundedButton",
    val onClickLabel: String = title,
    val shouldAutoTrack: Boolean = true,
    val textCapitalization: RoundedButtonTextCapitalization = RoundedButtonTextCapitalization.Uppercase,
    val beforeIconText: String? = null
    )
