/*
 * Renders a full-width row with a CMS-resolved label and a design-system toggle, and the caller
 * owns the checked state. The Row itself is toggleable with the Switch role, so a tap anywhere on
 * it, label included, reports the negated value through onSwitchToggle. The caller must pass that
 * value back as checked for the UI to change. The inner ToggleButton reports through the same
 * callback and is marked disabled in semantics, while the Row carries the Switch role. Two
 * previews seed the label in CMS before rendering the checked and unchecked states.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys

/**
 * Test tag placed on the Row, so UI tests find and click the whole toggle rather than the inner
 * button.
 */
const val STANDARD_DOMINOS_TRACKER_TOGGLE_TAG = "StandardDominosTrackerToggle"

@Composable
public fun StandardDominosTrackerToggle(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onSwitchToggle: (Boolean) -> Unit
) {
    // Modifier order matters here. Because toggleable comes before padding, the padded area is
    // part of the touch target.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = { newValue -> onSwitchToggle(newValue) }
            )
            .padding(
                horizontal = DomSize.regular,
                vertical = DomSize.small
            ).testTag(STANDARD_DOMINOS_TRACKER_TOGGLE_TAG),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label is read from CMS by key, so previews and tests must set that key first, as the
        // previews below do.
        Text(
            cmsString(DOMCMSEnumKeys.TRACKER_TOGGLE_LABEL),
            color = DomColor.dough800,
            style = DomTextStyle.bodyBody2
        )

        // Its visual state mirrors checked, and it forwards changes to the same callback, so the
        // caller receives a new value whichever element handled the tap.
        ToggleButton(
            modifier = Modifier.semantics { disabled() },
            state = ToggleButtonState(isChecked = checked),
            action = ToggleButtonAction(
                onCheckedChange = { newValue ->
                    onSwitchToggle(newValue)
                }
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun StandardDominosTrackerToggleCheckedPreview() {
    // Seeds the label before the composable reads it. Without this step the preview would not show
    // the configured text.
    setCMSString(DOMCMSEnumKeys.TRACKER_TOGGLE_LABEL, "Standard Domino's Tracker®")
    StandardDominosTrackerToggle(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        onSwitchToggle = { }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun StandardDominosTrackerToggleUncheckedPreview() {
    // Same setup as the checked preview, but with checked set to false to show the off state.
    setCMSString(DOMCMSEnumKeys.TRACKER_TOGGLE_LABEL, "Standard Domino's Tracker®")
    StandardDominosTrackerToggle(
        modifier = Modifier.fillMaxWidth(),
        checked = false,
        onSwitchToggle = { }
    )
}
