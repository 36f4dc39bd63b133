/*
 * Draws a Material 3 Button whose look comes from a RoundedButtonStates value and whose click
 * action comes from a RoundedButtonActionState. RoundedButton builds a modifier chain (optional
 * glow, width rule, extra clickable, fixed height, test tag) and picks container colors based on
 * whether a brush is set. It then lays out, in one centered row, an optional progress indicator,
 * optional text before the icon, an optional icon and the title. Both texts share one remembered
 * text style and one draw flag: each overflowing layout pass shrinks the font by ten percent, and
 * the first pass that fits turns drawing on for both. Private helpers work out the width rule and
 * the container colors, and five previews show the main configurations.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.shouldApplyGlow
import com.bralenor.dompiecraftdsm.theme.DomBrush
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * Everything visual is read from states, while state.onClick is the only action. The action is
 * wired twice: through Button's onClick and, when enabled, through the library's clickable
 * extension with Role.Button.
 */
@Composable
fun RoundedButton(
    states: RoundedButtonStates,
    state: RoundedButtonActionState,
    modifier: Modifier = Modifier,
) {
    // Shared text style: shrunk step by step while a text overflows; texts are drawn only once they fit.
    val titleWidth = remember { mutableStateOf(states.style) }
    // Starts false, so neither text is painted during the first layout passes. It becomes true on
    // the first pass where a text fits, and the shown code never sets it back to false.
    val isTitleTruncated = remember { mutableStateOf(false) }
    // A border is drawn only when both color and size are given; if either is null, Button gets a
    // null border.
    val border =
        if (states.borderColor != null && states.borderSize != null) {
            BorderStroke(states.borderSize, states.borderColor)
        } else {
            null
        }
    // One flag drives Button's enabled state, the extra clickable and the choice between normal
    // and disabled colors.
    val enabled = states.enabled

    // Glow is added only when shouldApplyGlow accepts the container color and brush; setWidth is
    // then appended so the outermost node carries the width rule.
    val modifierWithGlow =
        modifier
            .then(
                if (shouldApplyGlow(states.containerColor, states.containerBrush)) Modifier.glow() else Modifier,
            ).setWidth(states)

    // Order of the chain: glow, width, clickable (only when enabled), height from states.height,
    // then the test tag from states.tagIdentifier.
    val buttonModifier =
        modifierWithGlow
            .then(if (enabled) Modifier.clickable(role = Role.Button, onClick = state.onClick) else Modifier)
            .height(states.height)
            .testTag(states.tagIdentifier)

    // Content padding is zero so the brush background of the outer Row can cover the whole content
    // area; the standard padding is applied by the inner Row instead.
    Button(
        onClick = {
            state.onClick.invoke()
            if (states.shouldAutoTrack) {
                // Tracking runs after the action and only when shouldAutoTrack is true, reporting
                // onClickLabel.
                ComponentClickedCallback.notifyClick(states.onClickLabel)
            }
        },
        modifier = buttonModifier,
        enabled = enabled,
        border = border,
        contentPadding = PaddingValues(0.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = getContainerColor(states),
                contentColor = states.contentColor,
                disabledContainerColor = getDisabledContainerColor(states),
                disabledContentColor = states.disabledContentColor,
            ),
    ) {
        // Paints containerBrush when one is set; in that case getContainerColor returns
        // Color.Unspecified, so this brush supplies the visible fill.
        Row(
            modifier =
                Modifier
                    .setWidth(states)
                    .then(
                        if (states.containerBrush != null) {
                            Modifier.background(states.containerBrush)
                        } else {
                            Modifier
                        },
                    ),
        ) {
            // Fills the button height, repeats the width rule, and centers its children both ways
            // inside ButtonDefaults.ContentPadding.
            Row(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .setWidth(states)
                        .padding(ButtonDefaults.ContentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A non-null progress state adds the indicator in a fixed 32dp box; a null state
                // leaves no space for it.
                states.circularProgressBarIsActive?.let {
                    Box(
                        modifier = Modifier.size(32.dp),
                    ) {
                        CircularProgressBar(it)
                        Spacer(modifier = Modifier.padding(end = DomSize.tiny))
                    }
                }

                // A null beforeIconText composes nothing, while an empty string composes an
                // AnimatedVisibility that stays hidden.
                states.beforeIconText?.let {
                    AnimatedVisibility(visible = it.isNotEmpty()) {
                        Text(
                            text =
                                when (states.textCapitalization) {
                                    // Same capitalization rule as the title, applied to the
                                    // before-icon text.
                                    RoundedButtonTextCapitalization.CapitalizeWords -> states.beforeIconText.capitalizeWords()
                                    RoundedButtonTextCapitalization.Uppercase -> states.beforeIconText.uppercase(Locale.ROOT)
                                    RoundedButtonTextCapitalization.None -> states.beforeIconText
                                },
                            modifier =
                                Modifier
                                    .padding(end = DomSize.xTiny)
                                    .drawWithContent {
                                        // The text is still measured and takes its space while not
                                        // painted, so the layout is known before the first visible
                                        // frame.
                                        if (isTitleTruncated.value) {
                                            drawContent()
                                        }
                                    }.testTag("RoundedButtonBeforeIconText"),
                            style = titleWidth.value,
                            maxLines = 1,
                            onTextLayout = { textLayoutResult ->
                                if (textLayoutResult.hasVisualOverflow || textLayoutResult.didOverflowHeight) {
                                    // Each overflow replaces the shared style with one 90% as
                                    // large, which recomposes and lays out both texts again. For
                                    // example, 16sp becomes 14.4sp, then 12.96sp, until a pass
                                    // fits. No lower limit is set, and overflow in either text
                                    // shrinks both.
                                    val originalFontSize = titleWidth.value.fontSize
                                    titleWidth.value =
                                        titleWidth.value.copy(
                                            fontSize = originalFontSize * NINETY_PERCENT,
                                        )
                                } else {
                                    // The first fitting layout turns drawing on for both texts,
                                    // not just this one.
                                    isTitleTruncated.value = true
                                }
                            },
                        )
                    }
                }

                // The drawable id is resolved with painterResource, and the icon has no content
                // description. Its spacing depends on the before-icon text: with non-empty text it
                // gets xTiny before and xSmall after, otherwise zero before and xTiny after.
                states.buttonIcon?.let { painterResource(id = it) }?.let {
                    Icon(
                        painter = it,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .padding(
                                    start =
                                        if (!states.beforeIconText.isNullOrEmpty()) DomSize.xTiny else DomSize.zero,
                                    end =
                                        if (!states.beforeIconText.isNullOrEmpty()) DomSize.xSmall else DomSize.xTiny,
                                ).testTag("RoundedButtonIcon"),
                        tint = states.buttonIconTint,
                    )
                }
                // The title is always composed and follows the same capitalization rule and
                // shrink-until-fit logic as the before-icon text. It shares both the style and the
                // draw flag with that text.
                Text(
                    text =
                        when (states.textCapitalization) {
                            RoundedButtonTextCapitalization.CapitalizeWords ->
                                states.title.capitalizeWords()

                            RoundedButtonTextCapitalization.Uppercase ->
                                states.title.uppercase(Locale.ROOT)

                            RoundedButtonTextCapitalization.None -> states.title
                        },
                    modifier =
                        Modifier
                            .drawWithContent {
                                if (isTitleTruncated.value) {
                                    drawContent()
                                }
                            }.testTag("RoundedButtonText"),
                    style = titleWidth.value,
                    maxLines = 1,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.hasVisualOverflow || textLayoutResult.didOverflowHeight) {
                            // Same 90% step as the before-icon text; both callbacks write the same
                            // state, so whichever overflows drives the shrinking.
                            val originalFontSize = titleWidth.value.fontSize
                            titleWidth.value =
                                titleWidth.value.copy(
                                    fontSize = originalFontSize * NINETY_PERCENT,
                                )
                        } else {
                            // The title fitting is enough to show the before-icon text too, even
                            // if that one is still shrinking.
                            isTitleTruncated.value = true
                        }
                    },
                )
            }
        }
    }
}

/**
 * The same rule is applied to the Button, the outer Row and the inner Row so all three layers
 * agree on width.
 */
private fun Modifier.setWidth(state: RoundedButtonStates): Modifier =
    then(
        when (state.widthState) {
            RoundedButtonWidthState.FILL_MAX_WIDTH -> {
                // A widthButton of 0.dp means no fixed width was given, so the button fills all
                // available width; any other value, such as 200.dp, sets that exact width.
                if (state.widthButton == 0.dp) {
                    Modifier.fillMaxWidth(WIDTH_FILL)
                } else {
                    Modifier.width(state.widthButton)
                }
            }

            RoundedButtonWidthState.WRAP_CONTENT_WIDTH -> {
                // With WRAP_CONTENT_WIDTH, widthButton is ignored and the button takes its
                // content's width.
                Modifier.wrapContentWidth()
            }
        },
    )

/**
 * Fraction passed to fillMaxWidth; 1f takes 100% of the available width.
 */
private const val WIDTH_FILL = 1f

/**
 * Factor applied to the font size on each overflowing layout pass.
 */
private const val NINETY_PERCENT = 0.9

/**
 * With a brush, the container color is left unspecified so the brush drawn by the outer Row is the
 * fill; otherwise containerColor is used.
 */
private fun getContainerColor(states: RoundedButtonStates): Color =
    if (states.containerBrush == null) {
        states.containerColor
    } else {
        Color.Unspecified
    }

/**
 * Order matters: a brush wins first. Next, a progress state keeps the normal containerColor, so a
 * disabled button showing progress looks like the enabled one. Only when neither applies is
 * disabledContainerColor used.
 */
private fun getDisabledContainerColor(states: RoundedButtonStates): Color =
    when {
        states.containerBrush != null -> Color.Unspecified
        states.circularProgressBarIsActive != null -> states.containerColor
        else -> states.disabledContainerColor
    }

/**
 * Solid container with a progress indicator, filling a 300dp white box.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RoundedButtonPreview() {
    Box(
        modifier =
            Modifier
                .background(DomColor.white)
                .width(300.dp)
                .padding(DomSize.large),
        contentAlignment = Alignment.Center,
    ) {
        // Long title at full width, a test case for the shrink-to-fit text.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = "Rounded Button Preview",
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    height = 56.dp,
                    widthState =
                        RoundedButtonWidthState.FILL_MAX_WIDTH,
                    circularProgressBarIsActive =
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(32.dp),
                        ),
                ),
            state = RoundedButtonActionState {},
        )
    }
}

/**
 * Differs from the first preview only in passing a raw Color value as containerColor instead of
 * DomColor.red.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RoundedButtonWithGlowPreview() {
    Box(
        modifier =
            Modifier
                .background(DomColor.white)
                .width(300.dp)
                .padding(DomSize.large),
        contentAlignment = Alignment.Center,
    ) {
        // Same states as the first preview apart from containerColor, so any difference in look
        // comes from shouldApplyGlow.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = "Rounded Button Preview",
                    containerColor = Color(0xFFC80000),
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    height = 56.dp,
                    widthState =
                        RoundedButtonWidthState.FILL_MAX_WIDTH,
                    circularProgressBarIsActive =
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(32.dp),
                        ),
                ),
            state = RoundedButtonActionState {},
        )
    }
}

/**
 * Adds a drawable icon and before-icon text, which switches the icon padding to xTiny before and
 * xSmall after.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RoundedButtonWithGlowAndBeforeIconTextPreview() {
    Box(
        modifier =
            Modifier
                .background(DomColor.white)
                .width(300.dp)
                .padding(DomSize.large),
        contentAlignment = Alignment.Center,
    ) {
        // Two texts share one style here, so overflow in either one shrinks both.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = "After Icon",
                    containerColor = Color(0xFFC80000),
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    height = 56.dp,
                    buttonIcon = R.drawable.dom_clock,
                    beforeIconText = "Before Icon",
                    widthState =
                        RoundedButtonWidthState.FILL_MAX_WIDTH,
                    circularProgressBarIsActive =
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(32.dp),
                        ),
                ),
            state = RoundedButtonActionState {},
        )
    }
}

/**
 * Sets both a brush and a container color; the brush takes priority in both color helpers.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RoundedButtonWithBrushPreview() {
    Box(
        modifier =
            Modifier
                .background(DomColor.white)
                .width(300.dp)
                .padding(DomSize.large),
        contentAlignment = Alignment.Center,
    ) {
        // Icon and before-icon text are null, so only the progress indicator and the title are
        // composed.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = "Rounded Button Preview",
                    containerBrush = DomBrush.premiumSeriesGradient,
                    containerColor = Color(0xFFC80000),
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    height = 56.dp,
                    buttonIcon = null,
                    beforeIconText = null,
                    widthState =
                        RoundedButtonWidthState.FILL_MAX_WIDTH,
                    circularProgressBarIsActive =
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(32.dp),
                        ),
                ),
            state = RoundedButtonActionState {},
        )
    }
}

/**
 * Brush fill with WRAP_CONTENT_WIDTH, so the button takes the width of its short title and
 * indicator rather than the 300dp box.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RoundedButtonWithBrushAndWrapContentPreview() {
    Box(
        modifier =
            Modifier
                .background(DomColor.white)
                .width(300.dp)
                .padding(DomSize.large),
        contentAlignment = Alignment.Center,
    ) {
        // containerColor is still passed but does not show, because the brush takes priority in
        // getContainerColor.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = "Premium",
                    containerBrush = DomBrush.premiumSeriesGradient,
                    containerColor = Color(0xFFC80000),
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    height = 56.dp,
                    buttonIcon = null,
                    beforeIconText = null,
                    widthState =
                        RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    circularProgressBarIsActive =
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(32.dp),
                        ),
                ),
            state = RoundedButtonActionState {},
        )
    }
}
