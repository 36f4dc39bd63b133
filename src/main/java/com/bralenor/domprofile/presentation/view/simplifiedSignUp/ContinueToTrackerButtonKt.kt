/*
 * Draws one outlined rounded button whose title comes from the CMS and which forwards taps to the
 * caller's callback. The button sits in a column with side and bottom padding and carries a test
 * tag for UI tests. The preview seeds the CMS key first so the title has a value to show.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

const val CONTINUE_TO_TRACKER_BUTTON_TAG = "ContinueToTrackerButtonTag"
/**
 * This is the border width; with the red border and red content on the primary background, it
 * gives the outlined look.
 */
private val CONTINUE_TO_TRACKER_BORDER_SIZE = 2.dp

@Composable
fun ContinueToTrackerButton( onContinueToTrackerButtonClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.Center) {
        // The button is always enabled. The onClick lambda wraps the callback, so each tap calls
        // it once with no arguments.
        RoundedButton(
            states = RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.CONTINUE_TO_TRACKER),
                enabled = true,
                containerColor = DomColor.regularPrimaryBackground,
                contentColor = DomColor.red,
                borderColor = DomColor.red,
                borderSize = CONTINUE_TO_TRACKER_BORDER_SIZE,
                style = DomTextStyle.labelLabel2
            ),
            state = RoundedButtonActionState(onClick = { onContinueToTrackerButtonClick() }),
            modifier = Modifier
                .padding(start = DomSize.medium, end = DomSize.medium, bottom = DomSize.large)
                .testTag(CONTINUE_TO_TRACKER_BUTTON_TAG)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContinueToTrackerButtonPreview() {
    // This stores a value for the key before the button reads it through cmsString, so the preview
    // shows readable text.
    setCMSString(
        DOMCMSEnumKeys.CONTINUE_TO_TRACKER,
        "Continue to Tracker"
    )
    ContinueToTrackerButton( onContinueToTrackerButtonClick = {})
}
