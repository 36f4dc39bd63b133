/*
 * Renders a design-system outlined button from a states object, which holds its look and content,
 * and an action-state object, which holds its click callback. The composable picks the border
 * color (DomColor.coolGray200 when disabled) and may add glow and a minimum height to the caller's
 * modifier. Inside the button row it lays out an optional progress indicator, an optional icon and
 * an uppercased title. Clicks go through onButtonClick, which passes the title to the caller's
 * callback and then, if tracking is on, reports the click to ComponentClickedCallback. Three
 * private previews build sample states for the plain, loading and glowing variants.
 */
package com.bralenor.dompiecraftdsm.atoms.outlinedButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.shouldApplyGlow
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tags set with testTag so UI tests can find the button, its icon and its title.
 */
const val OUTLINED_BUTTON_TAG = "outlinedButton"
const val OUTLINED_BUTTON_ICON_TAG = "outlinedButtonIcon"
const val OUTLINED_BUTTON_TITLE_TAG = "outlinedButtonTitle"
const val PREVIEW_BUTTON_TITLE = "Sign Out"
/**
 * Titles longer than this are cut after the second line.
 */
private const val OUTLINED_BUTTON_MAX_LINES = 2
private val BORDER_WIDTH = 2.dp
@Suppress("LongMethod")
@Composable
fun OutlinedButton(
    modifier: Modifier,
    states: OutlinedButtonStates,
    state: OutlinedButtonActionState
) {
    // Only the border uses this value; text and icon get their disabled color from
    // disabledContentColor below, so both end up coolGray200 when enabled is false.
    val contentColor = if (states.enabled) states.contentColor else DomColor.coolGray200
    val title = states.title
    val enabled = states.enabled
    @Composable
    fun RowScope.renderButtonContent() {
        // A non-null state both turns the indicator on and configures it; it sits in a centered
        // Box of DomSize.large ahead of the icon and title.
        states.circularProgressBarIsActive?.let {
            Box(
                modifier = Modifier
                    .size(DomSize.large),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressBar(it)
                Spacer(Modifier.padding(end = DomSize.tiny))
            }
        }

        // buttonIcon is a drawable resource id; the null contentDescription leaves the title to
        // carry the meaning.
        states.buttonIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = DomSize.xSmall)
                    .size(ButtonDefaults.IconSize)
                    .testTag(OUTLINED_BUTTON_ICON_TAG)
            )
        }
        // Uppercasing affects display only; the click callback receives the unmodified
        // states.title captured above.
        Text(
            text = states.title.uppercase(),
            modifier = Modifier.testTag(OUTLINED_BUTTON_TITLE_TAG),
            maxLines = OUTLINED_BUTTON_MAX_LINES,
            style = states.style
        )
    }
    OutlinedButton(
        onClick = { onButtonClick(state, title, states) },
        modifier = modifier
            .run { if (states.contentColor.shouldApplyGlow()) glow() else this }
            .setHeight(states.height)
            .testTag(OUTLINED_BUTTON_TAG),
        enabled = enabled,
        border = BorderStroke(BORDER_WIDTH, contentColor),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = states.contentColor,
            disabledContentColor = DomColor.coolGray200
        )
    ) {
        renderButtonContent()
    }
}

private fun onButtonClick(
    state: OutlinedButtonActionState,
    title: String,
    states: OutlinedButtonStates
) {
    // The caller's callback runs first, so if it throws, the click is never reported for tracking.
    state.onClick.invoke(title)
    if (states.shouldTrack) {
        ComponentClickedCallback.notifyClick(title)
    }
}

/**
 * heightIn sets only a minimum, so a 30.dp height still lets a two-line title make the button
 * taller; null returns the modifier unchanged.
 */
private fun Modifier.setHeight(height: Dp?): Modifier {
    return if (height != null) {
        this.heightIn(min = height)
    } else {
        this
    }
}

@Suppress("EmptyFunctionBlock")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutlinedButtonPreview() {
    val states = OutlinedButtonStates(
        title = PREVIEW_BUTTON_TITLE,
        enabled = true,
        contentColor = DomColor.blue
    )
    // No-op callback, since previews only render.
    val onClick: (String) -> Unit = {}

    OutlinedButton(
        modifier = Modifier,
        states = states,
        state = OutlinedButtonActionState(onClick = onClick)
    )
}

@Suppress("EmptyFunctionBlock")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutlinedButtonWithLoadingPreview() {
    val states = OutlinedButtonStates(
        title = PREVIEW_BUTTON_TITLE,
        enabled = true,
        contentColor = DomColor.blue,
        circularProgressBarIsActive = CircularProgressBarState(
            color = DomColor.blue,
            strokeWidth = DomSize.xTiny,
            modifier = Modifier
                .size(DomSize.xLarge)
        )
    )
    val onClick: (String) -> Unit = {}

    OutlinedButton(
        modifier = Modifier,
        states = states,
        state = OutlinedButtonActionState(onClick = onClick)
    )
}

@Suppress("EmptyFunctionBlock")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OutlinedButtonGlowPreview() {
    // Combines a 30.dp minimum height, a progress indicator and a glow modifier passed in by the
    // caller.
    val states = OutlinedButtonStates(
        title = PREVIEW_BUTTON_TITLE,
        enabled = true,
        contentColor = DomColor.blue,
        height = 30.dp,
        circularProgressBarIsActive = CircularProgressBarState(
            color = DomColor.blue,
            strokeWidth = DomSize.xTiny,
            modifier = Modifier
                .size(DomSize.xLarge)
        )
    )
    val onClick: (String) -> Unit = {}

    // A fixed 300.dp white padded box gives the glow a visible background and room around the
    // button.
    Box(
        modifier = Modifier
            .background(DomColor.white, RectangleShape)
            .width(300.dp)
            .padding(DomSize.large)
    ) {
        OutlinedButton(
            modifier = Modifier
                .glow(DomColor.blue),
            states = states,
            state = OutlinedButtonActionState(onClick = onClick)
        )
    }
}
