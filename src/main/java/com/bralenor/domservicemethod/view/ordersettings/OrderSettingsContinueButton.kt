/*
 * Draws the order settings continue button as a red rounded button with white text. While a save
 * is running it changes its label and shows a white spinner. The caller's modifier gets a fixed
 * test tag added, so UI tests can find this button.
 */
package com.bralenor.domservicemethod.view.ordersettings

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys

/**
 * Added to the caller's modifier below, so a lookup by this tag finds this button.
 */
internal const val ORDER_SETTINGS_CONTINUE_BUTTON_TAG = "orderSettingsContinueButtonTag"

@Composable
internal fun OrderSettingsContinueButton(
    modifier: Modifier,
    onClick: () -> Unit = {},
    isLoading: Boolean = false,
) {
    // The isLoading flag drives two things together: the title switches from CONTINUE to
    // SAVING_CHANGES, and a spinner state is built only when loading. The onClick callback is
    // passed through as given, even while loading.
    RoundedButton(
        states = RoundedButtonStates(
            title = if (isLoading) cmsString(DOMCMSEnumKeys.SAVING_CHANGES) else cmsString(DOMCMSEnumKeys.CONTINUE),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = if (isLoading) {
                CircularProgressBarState(
                    progressColor = DomColor.white,
                    stroke = DomSize.xTiny,
                    size = Modifier
                        .size(DomSize.xLarge)
                )
            } else {
                // A null progress bar state means no spinner is drawn when not loading.
                null
            }
        ),
        state = RoundedButtonActionState(
            onClick = onClick
        ),
        modifier = modifier.testTag(ORDER_SETTINGS_CONTINUE_BUTTON_TAG)
    )
}
