/*
 * Draws the empty state for recent items when there are no previous orders: a title, a body line
 * and a red button, all with text looked up by CMS key through cmsString. Pressing the button
 * calls the caller's NoRecentItemsAction with the upper-cased button label rather than the key.
 * The three tag constants at the end are applied through testTag so UI tests can find each
 * element. The preview sets values for the same three keys before composing the section.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import java.util.Locale

@Composable
fun NoRecentItemsSection(action: NoRecentItemsAction) {
    val buttonKey = DOMCMSEnumKeys.BROWSE_MENU
    // Locale.ROOT keeps the upper-casing free of device-locale rules, so "Browse Menu" becomes
    // "BROWSE MENU" on every device.
    val buttonText = cmsString(buttonKey).uppercase(Locale.ROOT)
    Column(
        modifier = Modifier.padding(start = DomSize.Medium, top = DomSize.Medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.NO_PREVIOUS_ORDERS_YET),
            modifier = Modifier.testTag(NO_PREVIOUS_ORDER_TITLE_TAG),
            color = DomColor.textSecondary,
            style = DomTextStyle.subHeadSubHead1
        )
        Text(
            text = cmsString(DOMCMSEnumKeys.NO_PREVIOUS_ORDERS_BROWSE_MENU),
            modifier = Modifier
                .padding(top = DomSize.XSmall)
                .testTag(NO_PREVIOUS_ORDER_BODY_TAG),
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody1
        )
        // The title repeats the buttonText expression, so the shown label and the value sent to
        // onClick come from the same key and casing.
        RoundedButton(
            states = RoundedButtonStates(
                title = cmsString(buttonKey).uppercase(Locale.ROOT),
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                height = DomSize.XXLarge,
                style = DomTextStyle.labelLabel4,
                widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH

            ),
            state = RoundedButtonActionState(onClick = { action.onClick(buttonText) }),
            modifier = Modifier
                .padding(top = DomSize.Regular)
                .testTag(NO_PREVIOUS_ORDER_BUTTON_TAG)
        )

    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun NonLocatedRecentItemsPreview() {
    // Sets the three keys the section reads, so the preview has text to show.
    DOMCMSStrings.set(DOMCMSEnumKeys.NO_PREVIOUS_ORDERS_YET, "No previous orders yet")
    DOMCMSStrings.set(DOMCMSEnumKeys.BROWSE_MENU, "Browse Menu")
    DOMCMSStrings.set(
        DOMCMSEnumKeys.NO_PREVIOUS_ORDERS_BROWSE_MENU,
        "Looks like you don't have any previous orders.Browse the full menu to get started"
    )
    NoRecentItemsSection(action = NoRecentItemsAction(onClick = {}))
}

/**
 * These must match the tags used by UI tests to locate the title, body and button.
 */
const val NO_PREVIOUS_ORDER_TITLE_TAG = "NoRecentItemsTitle"
const val NO_PREVIOUS_ORDER_BODY_TAG = "NoRecentItemsBody"
const val NO_PREVIOUS_ORDER_BUTTON_TAG = "NoRecentItemsButton"
