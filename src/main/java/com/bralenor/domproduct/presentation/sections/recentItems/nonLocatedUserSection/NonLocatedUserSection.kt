/*
 * Renders the prompt shown in the recent items area when no store has been chosen: a title, a body
 * and a get-started button, stacked and centered in a column. All wording comes from CMS keys
 * through cmsString rather than literals. A button click goes to the caller's NonLocatedUserAction
 * along with the localized get-started label, and the section keeps no state of its own.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests find the title, body and button by these tags, so changing a value breaks any test that
 * looks it up by string.
 */
const val NON_LOCATED_TITLE_TAG = "nonLocatedTitle"
const val NON_LOCATED_BODY_TAG = "nonLocatedBody"
const val NON_LOCATED_CTA_BUTTON_TAG = "nonLocatedCTAButton"

@Composable
fun NonLocatedUserSection(action: NonLocatedUserAction) {
    // The callback gets this text as the CMS returns it. The button title below reads the same key
    // again and uppercases it, so the label passed to onClick can differ in case from the one on
    // screen.
    val getStartedString = cmsString(DOMCMSEnumKeys.GET_STARTED)

    Column(
        modifier = Modifier.padding(start = DomSize.medium, top = DomSize.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and body use the domproduct key set, written fully qualified because the
        // imported DOMCMSEnumKeys is the design-system set that supplies GET_STARTED.
        Text(
            text = cmsString(com.bralenor.domproduct.DOMCMSEnumKeys.NO_STORE_SELECTED_YET),
            color = DomColor.textSecondary,
            style = DomTextStyle.subHeadSubHead1,
            modifier = Modifier.testTag(NON_LOCATED_TITLE_TAG)
        )

        Text(
            text = cmsString(com.bralenor.domproduct.DOMCMSEnumKeys.CHOOSE_A_STORE_TO_GET_STARTED_AND_VIEW_PAST_ITEMS),
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody1,
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag(NON_LOCATED_BODY_TAG)
        )

        RoundedButton(
            states = RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.GET_STARTED).uppercase(),
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel4,
                height = DomSize.XXLarge,
                widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
            ),
            state = RoundedButtonActionState {
                action.onClick(getStartedString)
            },
            modifier = Modifier
                .padding(top = DomSize.regular)
                .testTag(NON_LOCATED_CTA_BUTTON_TAG)
        )
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun NonLocatedRecentItemsPreview() {
    // The preview uses a no-op click and, like the function itself, is excluded from coverage.
    NonLocatedUserSection(NonLocatedUserAction(@ExcludeFromJacocoGeneratedReport {}))
}
