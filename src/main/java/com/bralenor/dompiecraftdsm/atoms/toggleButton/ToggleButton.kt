/*
 * Renders a Material 3 Switch in the design system's colors, driven by a ToggleButtonState and an
 * optional ToggleButtonAction. The checked and enabled flags are read from the state on each
 * recomposition, and the action's callback is handed straight to the Switch. A preview composable
 * shows an unchecked, enabled toggle with an empty callback.
 */
package com.bralenor.dompiecraftdsm.atoms.toggleButton

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Every ToggleButton is given this same tag, so UI tests that hold more than one toggle need an
 * extra matcher to tell them apart.
 */
const val TOGGLE_BUTTON_TEST_TAG = "toggleButtonTestTag"

@Composable
fun ToggleButton(
    modifier: Modifier = Modifier,
    state: ToggleButtonState,
    action: ToggleButtonAction? = null
) {
    // Drops the minimum touch target so the switch keeps its own size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Switch(
            modifier = modifier.testTag(TOGGLE_BUTTON_TEST_TAG),
            checked = state.isChecked,
            onCheckedChange = action?.onCheckedChange,
            enabled = state.isEnabled,
            colors = SwitchColors(
                checkedThumbColor = DomColor.white,
                checkedTrackColor = DomColor.blue,
                checkedBorderColor = DomColor.blue,
                checkedIconColor = DomColor.blue,
                uncheckedThumbColor = DomColor.white,
                uncheckedTrackColor = DomColor.regularCoolGray400,
                uncheckedBorderColor = DomColor.regularCoolGray400,
                uncheckedIconColor = DomColor.white,
                disabledCheckedThumbColor = DomColor.white,
                disabledCheckedTrackColor = DomColor.lightGray,
                disabledCheckedBorderColor = DomColor.lightGray,
                disabledCheckedIconColor = DomColor.white,
                disabledUncheckedThumbColor = DomColor.white,
                disabledUncheckedTrackColor = DomColor.lightGray,
                disabledUncheckedBorderColor = DomColor.lightGray,
                disabledUncheckedIconColor = DomColor.white
            ),
            thumbContent = {}
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun ToggleButtonPreview() {
    val state = ToggleButtonState(isChecked = false)
    val action = ToggleButtonAction {}

    ToggleButton(state = state, action = action)
}
