/*
 * Renders the two action buttons of the congratulations screen and passes their taps to the
 * caller's action state. The first button is filled red with white text and calls
 * onViewTrackerButtonClick. The second has a red border sized by LEARN_MORE_BORDER_SIZE and calls
 * onLearnMoreButtonClick. Both titles come from cmsString lookups. The column keeps no state of
 * its own, so all behaviour depends on the CongratulationsContentActionState passed in.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.state.CongratulationsContentActionState

/**
 * UI tests can find the whole button group through this tag, which is applied to the column, so
 * renaming it breaks any test that looks up the string.
 */
const val CONGRATULATIONS_ACTIONS_BUTTON_TAG = "CongratulationsActionsButton"

/**
 * The suppression covers the literal 2 in this border width, which only the second button uses.
 */
@Suppress("MagicNumber")
private val LEARN_MORE_BORDER_SIZE = 2.dp

@Composable
fun CongratulationsActionsButton(
    actionsState: CongratulationsContentActionState,
    modifier: Modifier = Modifier,
) {
    // The test tag is added to the caller's modifier rather than replacing it, so alignment or
    // padding passed in still applies, such as CenterHorizontally from CongratulationsContent.
    Column(
        modifier = modifier.testTag(CONGRATULATIONS_ACTIONS_BUTTON_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This button has large top and bottom padding and the next one has only large bottom
        // padding, which gives equal large gaps above, between and below the pair.
        RoundedButton(
            RoundedButtonStates(
                title = cmsString(key = DOMCMSEnumKeys.VIEW_TRACKER),
                enabled = true,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                buttonIcon = null,
            ),
            state = RoundedButtonActionState(
                onClick = { actionsState.onViewTrackerButtonClick() },
            ),
            modifier = Modifier
                .padding(
                    start = DomSize.medium,
                    top = DomSize.large,
                    end = DomSize.medium,
                    bottom = DomSize.large,
                ),
        )
        // Outlined variant: background matches the screen, red text and border
        RoundedButton(
            RoundedButtonStates(
                title = cmsString(key = DOMCMSEnumKeys.LEARN_MORE),
                enabled = true,
                containerColor = DomColor.regularPrimaryBackground,
                contentColor = DomColor.red,
                borderColor = DomColor.red,
                borderSize = LEARN_MORE_BORDER_SIZE,
                style = DomTextStyle.labelLabel2,
                buttonIcon = null,
            ),
            state = RoundedButtonActionState(
                onClick = { actionsState.onLearnMoreButtonClick() },
            ),
            modifier = Modifier
                .padding(
                    start = DomSize.medium,
                    end = DomSize.medium,
                    bottom = DomSize.large,
                ),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CongratulationsActionsButtonPreview() {
    // Both actions are no-op lambdas, so the preview renders without any real click handlers.
    CongratulationsActionsButton(CongratulationsContentActionState({}, {}))
}
