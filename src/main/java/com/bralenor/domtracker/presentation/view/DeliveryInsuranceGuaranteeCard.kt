/*
 * Renders a delivery insurance guarantee card with a decorative icon, an uppercase title, a
 * description and a red report-issue button that calls the caller's callback.
 * DeliveryInsuranceGuaranteeCard builds the layout and delegates the button to ReportIssueButton,
 * which passes that callback through unchanged. The icon, title and description are hidden from
 * accessibility services through semantics. File-level constants supply the card shape, a
 * zero-width border and the button's test tag. A preview renders the card with an empty callback.
 */
package com.bralenor.domtracker.presentation.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R

/**
 * Composable for the Delivery Insurance Guarantee card.
 * Displays information about the delivery insurance guarantee with a button to report an issue.
 *
 * @param onReportIssueButtonClicked Callback when the report issue button is clicked
 */
@Composable
fun DeliveryInsuranceGuaranteeCard(
    onReportIssueButtonClicked: () -> Unit
) {
    // The Box fills the available width and adds DomSize.XXLarge top padding, which spaces the
    // card from the content above it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.XXLarge)
    ) {
        // The border has width NO_BORDER (0.dp) and a transparent color, so the outlined card
        // shows no visible outline. Its look comes from the secondary background color and the
        // card elevation.
        OutlinedCard(
            shape = CARD_SHAPE,
            colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
            elevation = DomElevation.card,
            border = BorderStroke(width = NO_BORDER, color = DomColor.transparent)
        ) {
            // The Column centers its children horizontally inside DomSize.regular padding. The
            // texts also use TextAlign.Center, so wrapped lines stay centered too.
            Column(
                modifier = Modifier
                    .padding(DomSize.regular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon
                Image(
                    painter = painterResource(id = R.drawable.dom_delivery_insurance_icon_new),
                    contentDescription = null,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .padding(bottom = DomSize.regular)
                )
                // Title
                Text(
                    text = stringResource(R.string.dom_dig_title).uppercase(),
                    textAlign = TextAlign.Center,
                    color = DomColor.text300,
                    style = DomTextStyle.displayDisplay3,
                    modifier = Modifier
                        .padding(vertical = DomSize.tiny)
                        .semantics { hideFromAccessibility() }
                )

                // Description
                Text(
                    text = stringResource(R.string.dom_dig_description),
                    textAlign = TextAlign.Center,
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                    modifier = Modifier
                        .padding(horizontal = DomSize.tiny)
                        .semantics { hideFromAccessibility() }
                )
                // Report Issue button
                ReportIssueButton(onClick = onReportIssueButtonClicked)
            }
        }
    }
}

/**
 * Builds the red rounded button and forwards each tap straight to onClick. The card passes its own
 * onReportIssueButtonClicked here, so the button itself holds no click logic.
 */
@Composable
fun ReportIssueButton(onClick: () -> Unit) {
    // Kotlin's uppercase() does not depend on the device locale, so the label is converted the
    // same way on every device. The card title uses the same call.
    val buttonText = stringResource(R.string.dom_dig_report_issue_button).uppercase()

    // The button's height uses DomSize.XXLarge, the same token as the card's top padding.
    val states = RoundedButtonStates(
        title = buttonText,
        containerColor = DomColor.red,
        contentColor = DomColor.white,
        height = DomSize.XXLarge,
        style = DomTextStyle.labelLabel4
    )

    // The button is tagged with DIG_REPORT_ISSUE_BUTTON_TEST_TAG so UI tests can find it and click
    // it.
    RoundedButton(
        states = states,
        state = RoundedButtonActionState(onClick = onClick),
        modifier = Modifier
            .padding(top = DomSize.xMedium)
            .semantics { heading() }
            .testTag(DIG_REPORT_ISSUE_BUTTON_TEST_TAG)
    )
}

/**
 * This preview-only composable is excluded from the Jacoco coverage report by its annotation. It
 * draws on a background because showBackground is true.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
private fun DeliveryInsuranceGuaranteeBannerPreview() {
    // The empty lambda makes taps do nothing in the preview.
    DeliveryInsuranceGuaranteeCard(onReportIssueButtonClicked = {})
}

/**
 * Rounds all four card corners with the DomSize.small radius.
 */
private val CARD_SHAPE: RoundedCornerShape = RoundedCornerShape(DomSize.small)
private val NO_BORDER = 0.dp
/**
 * This constant is public and compile-time, so tests can use the same tag string instead of
 * repeating it.
 */
const val DIG_REPORT_ISSUE_BUTTON_TEST_TAG = "DIGReportIssueButtonTestTag"
