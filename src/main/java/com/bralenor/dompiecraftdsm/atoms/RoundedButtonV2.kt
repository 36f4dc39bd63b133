/*
 * Draws a Material3 Button whose look comes entirely from a RoundedButtonStatesV2 value and whose
 * clicks go to RoundedButtonActionStateV2.onClick with the state's onClickLabel. The public
 * composable builds the optional border, drops the minimum touch-target size to 0.dp, picks the
 * enabled and disabled container colors through two extension helpers, and hands the inner layout
 * to a private composable. That composable stacks, inside a single Row, an optional brush
 * background, an optional progress indicator, optional text shown before the icon, an optional
 * icon and the title. The same capitalization rule is applied to both texts. The preview functions
 * at the end put different state combinations inside a 300dp white box.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionStateV2
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStatesV2
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.shouldApplyGlow
import com.bralenor.dompiecraftdsm.theme.DomBrush
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

import com.bralenor.dompiecraftdsm.utils.PreviewAllScreens

/**
 * A rounded button component that uses [RoundedButtonStatesV2] and [RoundedButtonActionStateV2]
 * to configure its appearance and behavior. This component supports gradient backgrounds,
 * glow, icons and dynamic capitalization.
 *
 * @param modifier Modifier to be applied to the root layout.
 * @param roundedButtonStates Configuration for the button's visual state (colors, text, icons).
 * @param roundedButtonActionState Configuration for the button's interaction (click handlers).
 */
@Composable
fun RoundedButtonV2(
    modifier: Modifier = Modifier,
    roundedButtonStates: RoundedButtonStatesV2,
    roundedButtonActionState: RoundedButtonActionStateV2,
) {
    // A border is drawn only when both borderColor and borderSize are set; if either is null the
    // Button gets null and draws no outline. The null checks also let both values pass into
    // BorderStroke as non-null.
    val border = if (
        roundedButtonStates.borderColor != null &&
        roundedButtonStates.borderSize != null
    ) {
        BorderStroke(
            width = roundedButtonStates.borderSize,
            color = roundedButtonStates.borderColor
        )
    } else null

    // Providing 0.dp turns off Material's automatic touch-target enlargement. The button can then
    // be as small as its content and the caller's modifier allow, for example a compact height
    // below the usual 48dp minimum.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp,
    ) {
        // The with scope brings the state's properties into view unqualified, such as enabled,
        // onClickLabel, contentColor and containerBrush. It also makes them the receiver for the
        // getContainerColorV2 and getDisabledContainerColorV2 helpers.
        with(roundedButtonStates) {
            // Click handler for the clickable modifier
            val finalOnClick: () -> Unit = remember(roundedButtonActionState, roundedButtonStates) {
                {
                    // The lambda is remembered with both state objects as keys, so it is only
                    // rebuilt when either instance changes. It passes onClickLabel to the handler,
                    // which lets one handler tell buttons apart by their label.
                    roundedButtonActionState.onClick.invoke(onClickLabel)
                }
            }
            // The caller's modifier gets a clickable with the same enabled flag, label and
            // handler, and then the optional glow. The Button also gets its own onClick that calls
            // the same handler. contentPadding is zero because the inner Row adds
            // ButtonDefaults.ContentPadding itself, so the brush background in
            // RoundedButtonV2Content reaches the button's edges.
            Button(
                modifier = modifier
                    .clickable(
                        enabled = enabled,
                        onClickLabel = onClickLabel,
                        role = Role.Button,
                        onClick = finalOnClick,
                    )
                    .let {
                        // Apply glow effect when the container color and brush call for it
                        if (containerColor.shouldApplyGlow(containerBrush)) {
                            // shouldApplyGlow decides from the container color and brush together.
                            // When it returns false, the modifier passes through unchanged and no
                            // glow is added.
                            it.then(Modifier.glow())
                        } else {
                            it
                        }
                    },
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = getContainerColorV2(),
                    contentColor = contentColor,
                    disabledContainerColor = getDisabledContainerColorV2(),
                    disabledContentColor = disabledContentColor,
                ),
                contentPadding = PaddingValues(all = 0.dp),
                border = border,
                onClick = {
                    roundedButtonActionState.onClick.invoke(onClickLabel)
                },
                content = { RoundedButtonV2Content(roundedButtonStates) },
            )
        }
    }
}

/**
 * Internal composable that builds the visual structure of the button, handling background brushes,
 * text transformation, and layout.
 */
@Composable
private fun RoundedButtonV2Content(
    roundedButtonStates: RoundedButtonStatesV2,
) {
    with(roundedButtonStates) {
        // The outer Row has no padding, so a brush background covers the whole content area. It is
        // drawn in ButtonDefaults.shape so its corners match the button. With no brush, a bare
        // Modifier is used and the Button's container color shows through.
        Row(
            modifier = containerBrush?.let {
                Modifier.background(
                    brush = it,
                    shape = ButtonDefaults.shape
                )
            } ?: Modifier,
        ) {
            // Padding goes on this inner Row, not on the Button, so it sits inside the brush
            // background. Its children are centered horizontally and vertically in this order:
            // progress indicator, before-icon text, icon, title.
            Row(
                modifier = Modifier
                    .padding(ButtonDefaults.ContentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The indicator appears only while circularProgressBarIsActive is non-null, in a
                // box fixed at DomSize.XLarge. The same field also changes the disabled container
                // color in getDisabledContainerColorV2.
                circularProgressBarIsActive?.let { progressBarState ->
                    Box(
                        modifier = Modifier
                            .size(DomSize.XLarge),
                    ) {
                        CircularProgressBar(progressBarState)
                        // Add spacer between progress bar and text
                        Spacer(
                            modifier = Modifier
                                .padding(end = DomSize.Tiny)
                        )
                    }
                }
                // A null beforeIconText composes nothing. An empty string still composes
                // AnimatedVisibility, but with visible false, so switching between empty and
                // non-empty text animates in and out instead of appearing abruptly.
                if (beforeIconText != null) {
                    AnimatedVisibility(
                        visible = beforeIconText.isNotEmpty(),
                        content = {
                            // Transform text based on capitalization state
                            val capitalizedText = when (textCapitalization) {
                                // Here textCapitalization picks how beforeIconText is changed. For
                                // example, with Uppercase, "Before Icon" becomes "BEFORE ICON",
                                // and with None it is shown unchanged. The when covers all three
                                // cases, so adding a new case to RoundedButtonTextCapitalization
                                // requires a new branch here and in the title block.
                                RoundedButtonTextCapitalization.CapitalizeWords -> {
                                    beforeIconText.capitalizeWords()
                                }

                                RoundedButtonTextCapitalization.Uppercase -> {
                                    beforeIconText.uppercase()
                                }

                                RoundedButtonTextCapitalization.None -> {
                                    beforeIconText
                                }
                            }

                            BasicText(
                                modifier = Modifier
                                    .padding(end = DomSize.XTiny)
                                    .testTag("RoundedButtonBeforeIconText"),
                                text = capitalizedText,
                                color = LocalContentColor.current.let { textColor -> ColorProducer { textColor } },
                                overflow = beforeIconTextOverflow,
                                autoSize = autoSizeText,
                                maxLines = beforeIconTextMaxLine,
                                style = style,
                            )
                        }
                    )
                }
                // buttonIcon is a drawable resource id, and run turns it into a painter. A null id
                // skips the Icon. The icon's padding depends on the before-icon text. Without that
                // text, start is Zero and end is XTiny. With it, start is XTiny, which adds to the
                // text's own XTiny end padding, and end is XSmall, which separates the icon from
                // the title.
                buttonIcon?.run {
                    painterResource(id = this)
                }?.let { painter ->
                    Icon(
                        modifier = Modifier
                            .padding(
                                end = if (beforeIconText.isNullOrEmpty()) DomSize.XTiny else DomSize.XSmall,
                                start = if (beforeIconText.isNullOrEmpty()) DomSize.Zero else DomSize.XTiny,
                            )
                            .testTag("RoundedButtonIcon"),
                        painter = painter,
                        tint = buttonIconTint,
                        contentDescription = null,
                    )
                }
                // Transform text based on capitalization state
                val capitalizedText = when (textCapitalization) {
                    // The title uses the same capitalization mapping as the before-icon text. It
                    // is non-null, since uppercase is called on it directly, so the title
                    // BasicText is always composed, even for an empty string.
                    RoundedButtonTextCapitalization.CapitalizeWords -> {
                        title.capitalizeWords()
                    }

                    RoundedButtonTextCapitalization.Uppercase -> {
                        title.uppercase()
                    }

                    RoundedButtonTextCapitalization.None -> {
                        title
                    }
                }

                // The color is read from LocalContentColor, which the Material3 Button provides as
                // contentColor or disabledContentColor depending on enabled. The title therefore
                // follows the enabled state without checking it here. autoSizeText and style are
                // shared with the before-icon text.
                BasicText(
                    modifier = Modifier.testTag("RoundedButtonText"),
                    text = capitalizedText,
                    color = LocalContentColor.current.let { textColor -> ColorProducer { textColor } },
                    maxLines = textMaxLine,
                    overflow = textOverflow,
                    autoSize = autoSizeText,
                    style = style,
                )
            }
        }
    }
}

/**
 * Helper function to determine the container color. If a container brush is used,
 * the color is set to transparent to allow the brush to be visible.
 */
private fun RoundedButtonStatesV2.getContainerColorV2(): Color {
    // A brush is drawn by the content Row, not by the Button container. A solid container fill
    // would show at the rounded corners or through any part the brush leaves see-through, so the
    // container is made transparent whenever a brush is present.
    return if (containerBrush != null) {
        Color.Transparent
    } else {
        containerColor
    }
}

/**
 * Helper function to determine the disabled container color, accounting for brushes
 * and progress state (where the regular container color is kept).
 */
private fun RoundedButtonStatesV2.getDisabledContainerColorV2(): Color {
    // The branches are checked in order. A brush wins over everything, so a disabled brush button
    // stays transparent and keeps showing its gradient. Without a brush, an active progress
    // indicator keeps the normal containerColor, so a disabled loading button looks the same as an
    // enabled one. Only in the remaining case is disabledContainerColor used.
    return when {
        containerBrush != null -> Color.Transparent
        circularProgressBarIsActive != null -> containerColor
        else -> disabledContainerColor
    }
}

/**
 * Preview composable demonstrating the RoundedButtonV2 component with a standard color,
 * white content and a progress indicator on a white background.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RoundedButtonV2Preview() {
    // Enclosing box for background and padding
    Box(
        modifier = Modifier
            .background(color = DomColor.White)
            .width(300.dp)
            .padding(all = DomSize.Large),
        contentAlignment = Alignment.Center
    ) {
        // Create the rounded button state configuration
        val roundedButtonStates = RoundedButtonStatesV2(
            title = "Rounded Button V2 Preview",
            containerColor = DomColor.Red,
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.White,
            circularProgressBarIsActive = CircularProgressBarState(
                color = DomColor.White,
                strokeWidth = 2.dp,
                modifier = Modifier.size(DomSize.XLarge),
            )
        )

        // Define the action state with a no-op click handler
        val roundedButtonActionState = RoundedButtonActionStateV2 { }
        // This preview uses a solid container color with no brush, icon or before-icon text. The
        // progress indicator is active, and the width is filled to the 300dp box minus the Large
        // padding.
        RoundedButtonV2(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(height = 56.dp),
            roundedButtonStates = roundedButtonStates,
            roundedButtonActionState = roundedButtonActionState
        )
    }
}

/**
 * This preview sets both a brush and a container color. The container is rendered transparent, so
 * only the gradient shows, with the progress indicator and title on top and the icon and
 * before-icon text set to null.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RoundedButtonV2WithBrushPreview() {
    // Enclosing box for background and padding
    Box(
        modifier = Modifier
            .background(color = DomColor.White)
            .width(300.dp)
            .padding(all = DomSize.Large),
        contentAlignment = Alignment.Center
    ) {
        // Create the rounded button state configuration
        val roundedButtonStates = RoundedButtonStatesV2(
            containerBrush = DomBrush.premiumSeriesGradient,
            containerColor = Color(color = 0xFFC80000),
            title = "Rounded Button V2 Preview",
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.White,
            circularProgressBarIsActive = CircularProgressBarState(
                color = DomColor.White,
                strokeWidth = 2.dp,
                modifier = Modifier.size(DomSize.XLarge),
            ),
            buttonIcon = null,
            beforeIconText = null,
        )

        // Define the action state with a no-op click handler
        val roundedButtonActionState = RoundedButtonActionStateV2 { }

        RoundedButtonV2(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(height = 56.dp),
            roundedButtonStates = roundedButtonStates,
            roundedButtonActionState = roundedButtonActionState
        )
    }
}

/**
 * This preview sets all optional slots at once: progress indicator, before-icon text, a clock icon
 * and the title. It shows the icon padding used when before-icon text is present.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RoundedButtonV2WithGlowAndBeforeIconTextPreview() {
    // Enclosing box for background and padding
    Box(
        modifier = Modifier
            .background(color = DomColor.White)
            .width(300.dp)
            .padding(all = DomSize.Large),
        contentAlignment = Alignment.Center
    ) {
        // Create the rounded button state configuration
        val roundedButtonStates = RoundedButtonStatesV2(
            containerColor = Color(color = 0xFFC80000),
            title = "After Icon",
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.White,
            buttonIcon = R.drawable.dom_clock,
            beforeIconText = "Before Icon",
            circularProgressBarIsActive = CircularProgressBarState(
                color = DomColor.White,
                strokeWidth = 2.dp,
                modifier = Modifier.size(DomSize.XLarge),
            ),
        )

        // Define the action state with a no-op click handler
        val roundedButtonActionState = RoundedButtonActionStateV2 { }

        RoundedButtonV2(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(height = 56.dp),
            roundedButtonStates = roundedButtonStates,
            roundedButtonActionState = roundedButtonActionState
        )
    }
}

/**
 * This preview uses a solid color with no brush. Whether a glow is drawn depends on
 * shouldApplyGlow returning true for this color with a null brush.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RoundedButtonV2WithGlowPreview() {
    // Enclosing box for background and padding
    Box(
        modifier = Modifier
            .background(color = DomColor.White)
            .width(300.dp)
            .padding(all = DomSize.Large),
        contentAlignment = Alignment.Center
    ) {
        // Create the rounded button state configuration
        val roundedButtonStates = RoundedButtonStatesV2(
            containerColor = Color(color = 0xFFC80000),
            title = "Rounded Button V2 Preview",
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.White,
            circularProgressBarIsActive = CircularProgressBarState(
                color = DomColor.White,
                strokeWidth = 2.dp,
                modifier = Modifier.size(DomSize.XLarge),
            ),
        )

        // Define the action state with a no-op click handler
        val roundedButtonActionState = RoundedButtonActionStateV2 { }

        RoundedButtonV2(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(height = 56.dp),
            roundedButtonStates = roundedButtonStates,
            roundedButtonActionState = roundedButtonActionState
        )
    }
}

/**
 * This preview uses the same brush and progress setup as the brush preview, but with a short
 * title.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RoundedButtonV2WithWrapContentWidthPreview() {
    // Enclosing box for background and padding
    Box(
        modifier = Modifier
            .background(color = DomColor.White)
            .width(300.dp)
            .padding(all = DomSize.Large),
        contentAlignment = Alignment.Center
    ) {
        // Create the rounded button state configuration
        val roundedButtonStates = RoundedButtonStatesV2(
            containerBrush = DomBrush.premiumSeriesGradient,
            containerColor = Color(color = 0xFFC80000),
            title = "Premium",
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.White,
            circularProgressBarIsActive = CircularProgressBarState(
                color = DomColor.White,
                strokeWidth = 2.dp,
                modifier = Modifier.size(DomSize.XLarge),
            ),
            buttonIcon = null,
            beforeIconText = null,
        )

        // Define the action state with a no-op click handler
        val roundedButtonActionState = RoundedButtonActionStateV2 { }

        // wrapContentWidth replaces fillMaxWidth, so the button measures to its content, that is
        // the progress indicator plus "Premium" and padding, and is centered in the box instead of
        // stretching across it.
        RoundedButtonV2(
            modifier = Modifier
                .wrapContentWidth()
                .height(height = 56.dp),
            roundedButtonStates = roundedButtonStates,
            roundedButtonActionState = roundedButtonActionState
        )
    }
}
