/*
 * Draws a full-width Compose card holding a logo, an uppercase title, a description and a red
 * action button. The card keeps no state. Its text and image come from app resources, and the
 * button's tap goes straight to the caller's callback. Each part carries a tag from DigTileTags so
 * UI tests can find it. A preview function renders the tile with an empty callback.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.dig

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R

/**
 * Renders a tile that allows users to report delivery insurance issues.
 *
 * The tile contains an image, title, description, and action button.
 *
 * @param onReportIssueButtonClicked Callback invoked when the user taps the "Report an Issue" button
 *
 */
@Composable
fun DigTile(
    onReportIssueButtonClicked: () -> Unit
) {
    // The card fills its parent's width and carries the root test tag. Its corner radius,
    // background color and small elevation all come from design tokens, so restyling means
    // changing those values rather than this layout.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(DigTileTags.DIG_TILE_TAG),
        shape = RoundedCornerShape(DomSize.Medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.RegularSecondaryBackground),
        elevation = CardDefaults.cardElevation(
            defaultElevation = DomSize.Tiny
        )
    ) {
        // Places the logo to the left of the text column. The padding sets the gap between the
        // card edge and everything inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DomSize.Regular,
                    vertical = DomSize.Small
                )
        ) {
            // DIG Logo Image
            Image(
                painter = painterResource(R.drawable.dom_delivery_insurance_icon_new),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .padding(end = DomSize.Tiny)
                    .testTag(DigTileTags.DIG_TILE_IMAGE_TAG)
            )

            // Stacks the title above the description-and-button row. It takes the width left over
            // after the logo and its end padding.
            Column {
                // The resource string is uppercased at runtime with locale-invariant rules, so
                // translations need not be stored in capitals. Like the logo, the title is hidden
                // from accessibility services, so screen readers skip it and reach only the
                // description and the button.
                Text(
                    text = stringResource(R.string.dom_tracker_tray_help_dig_tile).uppercase(),
                    style = DomTextStyle.MobileHeadLine2,
                    color = DomColor.Blue,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .padding(vertical = DomSize.Tiny)
                        .semantics { hideFromAccessibility() }
                        .testTag(DigTileTags.DIG_TILE_TITLE_TAG)
                )

                // The description has weight(1f) and the button uses wrap-content width. The text
                // therefore takes whatever width the button leaves, so long or translated
                // descriptions wrap onto more lines instead of pushing the button out of the card.
                Row {
                    // Description text
                    Text(
                        text = stringResource(R.string.dom_tracker_tray_help_dig_description),
                        style = DomTextStyle.LabelLabel5,
                        color = DomColor.Text300,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .padding(end = DomSize.XSmall)
                            .weight(1f)
                            .testTag(DigTileTags.DIG_TILE_DESCRIPTION_TAG)
                    )

                    // The button keeps no state of its own: each tap calls
                    // onReportIssueButtonClicked directly. The bottom padding leaves space under
                    // the button inside the row.
                    RoundedButton(
                        states = RoundedButtonStates(
                            title = stringResource(R.string.dom_dig_report_issue_button),
                            containerColor = DomColor.Red,
                            contentColor = DomColor.White,
                            height = DomSize.XLarge,
                            style = DomTextStyle.LabelLabel4,
                            widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                        ),
                        state = RoundedButtonActionState(onClick = onReportIssueButtonClicked),
                        modifier = Modifier
                            .padding(bottom = DomSize.Small)
                            .testTag(DigTileTags.DIG_TILE_BUTTON_TAG)
                    )
                }
            }
        }
    }
}

/**
 * Used only for the IDE preview and excluded from Jacoco coverage. It passes an empty lambda, so
 * tapping the button in the preview does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
fun DigTilePreview() {
    // No-op callback for the preview
    DigTile(
        onReportIssueButtonClicked = {}
    )
}
