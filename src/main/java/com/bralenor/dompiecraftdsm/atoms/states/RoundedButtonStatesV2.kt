/*
 * Bundles the settings for a rounded button into one immutable value: its title, colours, optional
 * brush and border, text styling and sizing, optional icon with its leading text, optional
 * progress-bar state, and click label.
 */
package com.bralenor.dompiecraftdsm.atoms.states

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Only title, containerColor and contentColor have no default. onClickLabel takes the title given
 * at construction, and copy() keeps the old label, so copy(title = "Save") on a button titled
 * "Next" still has the label "Next" unless onClickLabel is passed too.
 */
data class RoundedButtonStatesV2(
    val title: String,
    val enabled: Boolean = true,
    val containerBrush: Brush? = null,
    val containerColor: Color,
    val disabledContainerColor: Color = DomColor.WarmGray,
    val disabledContentColor: Color = DomColor.White,
    val contentColor: Color,
    val borderColor: Color? = null,
    val borderSize: Dp? = null,
    val style: TextStyle = DomTextStyle.BodyBody1,
    val autoSizeText: TextAutoSize? = null,
    @DrawableRes val buttonIcon: Int? = null,
    val buttonIconTint: Color = Color.Unspecified,
    val circularProgressBarIsActive: CircularProgressBarState? = null,
    val onClickLabel: String = title,
    val textOverflow: TextOverflow = TextOverflow.Clip,
    val textMaxLine: Int = 1,
    val beforeIconTextOverflow: TextOverflow = TextOverflow.Clip,
    val beforeIconTextMaxLine: Int = 1,
    val textCapitalization: RoundedButtonTextCapitalization = RoundedButtonTextCapitalization.Uppercase,
    val beforeIconText: String? = null,
)
