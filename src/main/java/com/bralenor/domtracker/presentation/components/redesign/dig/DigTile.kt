/*
 * Renders a full-width card that offers a way to report a problem with an order. The card shows a
 * decorative icon on the left, and beside it a CMS-sourced uppercase heading above a row holding a
 * description and a red button. The composable holds no state: its only behaviour is passing
 * button taps to the caller's lambda. Each element gets a test tag from DigTileTags so UI tests
 * can find it.
 */
package com.bralenor.domtracker.presentation.components.redesign.dig

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.R
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileTags.DIG_TILE_BUTTON_TAG
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileTags.DIG_TILE_DESCRIPTION_TAG
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileTags.DIG_TILE_IMAGE_TAG
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileTags.DIG_TILE_TAG
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileTags.DIG_TILE_TITLE_TAG

/**
 * The caller decides what happens after a tap. Recomposition depends only on the callback passed
 * in and on the CMS text lookups.
 */
@Composable
fun DigTile(
    onReportIssueButtonClicked: () -> Unit,
) {
    // The card fills the parent's width and uses design-token corners and elevation. It carries
    // the root test tag so tests can check that the whole tile is displayed.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(DIG_TILE_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.regular, vertical = DomSize.small),
        ) {
            // The icon is decorative: its contentDescription is null and it is hidden from
            // accessibility services, so screen readers skip it.
            Image(
                painter = painterResource(id = R.drawable.dom_delivery_insurance_icon_new),
                contentDescription = null,
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .padding(end = DomSize.tiny)
                    .testTag(DIG_TILE_IMAGE_TAG),
            )

            Column {
                // The heading is read through cmsString and uppercased at display time, so its
                // casing does not depend on the stored CMS value. Like the icon, it is hidden from
                // accessibility.
                Text(
                    text = cmsString(DOMCMSEnumKeys.SOMETHING_WRONG_WITH_YOUR_ORDER_TITLE).uppercase(),
                    modifier = Modifier
                        .padding(vertical = DomSize.tiny)
                        .semantics { hideFromAccessibility() }
                        .testTag(DIG_TILE_TITLE_TAG),
                    color = DomColor.blue,
                    style = DomTextStyle.mobileHeadLine2,
                    textAlign = TextAlign.Start,
                )

                // This inner row puts the description and the button side by side under the
                // heading.
                Row {
                    // weight(1f, true) gives the description whatever width is left after the
                    // wrap-content button is measured. Long text therefore wraps onto more lines
                    // instead of pushing the button out of the row.
                    Text(
                        text = DOMCMSStrings[DOMCMSEnumKeys.MAKE_A_CLAIM],
                        modifier = Modifier
                            .padding(end = DomSize.xSmall)
                            .weight(1f, true)
                            .testTag(DIG_TILE_DESCRIPTION_TAG),
                        color = DomColor.text300,
                        style = DomTextStyle.labelLabel5,
                        textAlign = TextAlign.Start,
                    )

                    // A tap is passed straight to onReportIssueButtonClicked through
                    // RoundedButtonActionState. The label comes from the
                    // DIG_VERIFICATION_CODE_INVALID_TITLE key, and the button sizes to fit its
                    // text.
                    RoundedButton(
                        states = RoundedButtonStates(
                            title = DOMCMSStrings[DOMCMSEnumKeys.DIG_VERIFICATION_CODE_INVALID_TITLE],
                            containerColor = DomColor.red,
                            contentColor = DomColor.white,
                            style = DomTextStyle.labelLabel4,
                            widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                        ),
                        state = RoundedButtonActionState(onReportIssueButtonClicked),
                        modifier = Modifier
                            .padding(bottom = DomSize.small)
                            .testTag(DIG_TILE_BUTTON_TAG),
                    )
                }
            }
        }
    }
}

/**
 * The preview passes a no-op callback and is excluded from the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DigTilePreview() {
    DigTile(
        onReportIssueButtonClicked = {},
    )
}
