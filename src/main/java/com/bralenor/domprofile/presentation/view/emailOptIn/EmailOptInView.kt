/*
 * Shows the sign-up email opt-in row, with CMS-sourced text beside a ToggleButton and the whole
 * row acting as one switch. It keeps no state of its own: the caller owns value, gets each new
 * value through onActionChanged, and must pass it back in before the switch changes.
 */
package com.bralenor.domprofile.presentation.view.emailOptIn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import androidx.compose.material3.Text

/**
 * This tag marks the ToggleButton itself, while the toggle tag below marks the clickable row.
 */
const val SIGN_UP_EMAIL_OPT_IN_TAG = "SignUpEmailOptIn"

const val SIGN_UP_EMAIL_OPT_IN_TOGGLE_TAG = "SignUpEmailOptInToggle"

const val SIGN_UP_EMAIL_OPT_IN_DESCRIPTION_TAG = "SignUpEmailOptInDescription"

@Composable
fun EmailOptIn(
    value: Boolean,
    onActionChanged: (Boolean) -> Unit
) {
    // Because toggleable sits on the Row, a tap anywhere on the row flips the value and is
    // announced as a switch; the ToggleButton only mirrors isChecked and has no callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.xSmall)
            .toggleable(
                value = value,
                role = Role.Switch,
                onValueChange = { onActionChanged(it) }
            )
            .testTag(SIGN_UP_EMAIL_OPT_IN_TOGGLE_TAG),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill set to true gives the text all the width the toggle leaves, so long
        // copy wraps instead of pushing the toggle out of the row.
        Text(
            text = cmsString(DOMCMSEnumKeys.YES_I_WOULD_LIKE_TO_RECEIVE_EMAILS),
            modifier = Modifier
                .weight(1f, true)
                .testTag(SIGN_UP_EMAIL_OPT_IN_DESCRIPTION_TAG),
            style = DomTextStyle.bodyBody1,
            color = DomColor.text200
        )

        ToggleButton(
            modifier = Modifier.testTag(SIGN_UP_EMAIL_OPT_IN_TAG),
            state = ToggleButtonState(
                isChecked = value
            )
        )
    }
}
