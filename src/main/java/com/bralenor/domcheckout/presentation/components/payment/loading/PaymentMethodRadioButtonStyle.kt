/*
 * Turns a payment method radio button's enabled and selected flags into Compose State values that
 * the caller reads while composing. Each method first picks a target from the constants in
 * PaymentMethodRadioButtonStyleKt, or from disabledTextColor for text. For a disabled button it
 * wraps the target in rememberUpdatedState, which holds it as it is. For an enabled button, or a
 * selected one in borderWidth, it passes the target to an animate*AsState call, which eases toward
 * new targets.
 */
package com.bralenor.domcheckout.presentation.components.payment.loading

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Colors, icon alpha and border width of a payment method radio button;
 * values are animated while enabled or selected.
 */
class PaymentMethodRadioButtonStyle(
    val disabledTextColor: Color = DISABLED_TEXT_COLOR
) {
    @Composable
    fun iconAlpha(
        enabled: Boolean
    ): State<Float> {
        // Enabled gives full opacity (1f) and disabled gives half (0.5f).
        val alpha = when (enabled) {
            false -> ICON_DISABLED_ALPHA
            true -> ICON_ENABLED_ALPHA
        }
        return when (enabled) {
            false -> rememberUpdatedState(alpha)
            true -> animateFloatAsState(alpha)
        }
    }

    @Composable
    fun borderWidth(
        selected: Boolean
    ): State<Dp> {
        // These are plain floats and are wrapped in Dp below, so a selected button gets 2.dp and
        // an unselected one 1.dp.
        val borderWidth = when (selected) {
            true -> SELECTED_BORDER_WIDTH
            false -> UNSELECTED_BORDER_WIDTH
        }

        // Animation here depends on selected, not enabled, unlike the other methods.
        return when (selected) {
            false -> rememberUpdatedState(Dp(borderWidth))
            true -> animateDpAsState(Dp(borderWidth))
        }
    }

    @Composable
    fun borderColor(
        enabled: Boolean,
        selected: Boolean
    ): State<Color> {
        // The disabled check comes first, so a disabled button that is selected still gets
        // disabledDough, not blue.
        val fillColor = when {
            enabled.not() -> DomColor.disabledDough
            selected -> DomColor.blue
            else -> DomColor.text200
        }

        // Animation depends only on enabled, so an enabled button that changes selection animates
        // between blue and text200.
        return when (enabled) {
            false -> rememberUpdatedState(fillColor)
            true -> animateColorAsState(fillColor)
        }
    }

    @Composable
    fun cardColor(
        enabled: Boolean
    ): State<Color> {
        val cardColor = when (enabled) {
            false -> DISABLED_CARD_COLOR
            true -> ENABLED_CARD_COLOR
        }

        return when (enabled) {
            false -> rememberUpdatedState(cardColor)
            true -> animateColorAsState(cardColor)
        }
    }

    @Composable
    fun textColor(
        enabled: Boolean
    ): State<Color> {
        // Only the disabled text colour can be set per instance through the constructor; the
        // enabled colour is always ENABLED_TEXT_COLOR.
        val textColor = when (enabled) {
            false -> disabledTextColor
            true -> ENABLED_TEXT_COLOR
        }

        return when (enabled) {
            false -> rememberUpdatedState(textColor)
            true -> animateColorAsState(textColor)
        }
    }
}
