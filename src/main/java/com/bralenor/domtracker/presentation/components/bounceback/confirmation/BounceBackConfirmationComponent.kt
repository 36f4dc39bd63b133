/*
 * Renders the confirmation screen for a claimed bounceback offer as one vertically scrollable
 * column. The column holds a check-icon header, a body text, the promo code in large red type, a
 * disclaimer and an optional sub-disclaimer, then a terms-and-conditions ghost button and a
 * full-width OK button. Every visible string comes from data.textData except the terms label,
 * which is looked up through cmsString. Clicks are not handled here but forwarded to the two
 * callbacks in BounceBackConfirmationAction. Each element carries a fixed test tag, so renaming a
 * tag affects any UI test that finds the element by it.
 */
package com.bralenor.domtracker.presentation.components.bounceback.confirmation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButton
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonActionState
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.R
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim
import com.bralenor.domtracker.domain.model.BounceBackOfferType

/**
 * Reads only data.textData; the offer id and claim in BounceBackConfirmationData are not used when
 * rendering, so changing them alone leaves the screen unchanged.
 */
@Composable
fun BounceBackConfirmationComponent(
    data: BounceBackConfirmationData,
    action: BounceBackConfirmationAction,
) {
    // Remembered so the scroll position survives recomposition instead of resetting to the top
    // each time data changes.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .testTag("BounceBackConfirmationComponent")
    ) {

        // Only the text content gets the regular padding here; the ghost button and OK button sit
        // outside this column and set their own padding.
        Column(
            modifier = Modifier
                .padding(DomSize.regular)
        ) {

            HeaderContent(text = data.textData.header)

            Spacer(modifier = Modifier.padding(DomSize.regular))

            // TextAlign.Center without fillMaxWidth centers lines only within the text's own
            // measured width, unlike the promo code below.
            Text(
                text = data.textData.body,
                style = DomTextStyle.bodyBody1Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("BounceBackConfirmationContentText")
            )

            Spacer(modifier = Modifier.padding(DomSize.xSmall))

            // fillMaxWidth makes the centered alignment apply across the whole row, so the code
            // sits in the middle of the screen.
            Text(
                text = data.textData.promocode,
                style = DomTextStyle.displayDisplay3,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("BounceBackConfirmationCode"),
                color = DomColor.red
            )

            Spacer(modifier = Modifier.padding(DomSize.regular))

            Text(
                text = data.textData.disclaimer,
                style = DomTextStyle.bodyBody1,
                modifier = Modifier.testTag("BounceBackConfirmationMessageText"),
            )

            Spacer(modifier = Modifier.padding(DomSize.regular))

            // Animates the sub-disclaimer in or out whenever it switches between null and a value.
            // orEmpty keeps the inner Text valid while the exit animation still draws after the
            // value turns null. The test tag sits on the animated wrapper, not on the Text.
            AnimatedVisibility(
                modifier = Modifier.testTag("BounceBackConfirmationRestrictionText"),
                visible = data.textData.subDisclaimer != null,
                content = {
                    Text(
                        text = data.textData.subDisclaimer.orEmpty(),
                        style = DomTextStyle.bodyBody1Bold,
                    )
                }
            )
        }

        // The label comes from the CMS key rather than from textData, so it cannot be changed
        // through BounceBackConfirmationData.
        GhostButton(
            state = GhostButtonState(
                text = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
                color = DomColor.textSecondary
            ),
            actions = GhostButtonActionState(
                onClick = { action.onClickTermsAndConditions() }
            ),
            modifier = Modifier
                .padding(start = DomSize.xSmall)
                .testTag("BounceBackConfirmationTermsAndConditionsButton")
        )

        Spacer(modifier = Modifier.weight(1f))

        // The lambda wraps the callback instead of passing action.onOkButtonClicked directly. The
        // OK label is supplied by the caller through textData.buttonText.
        OKButton(
            text = data.textData.buttonText,
            onClick = { action.onOkButtonClicked() }
        )
    }
}

/**
 * Displays the header section of the bounceback confirmation component.
 *
 * @param text The header text to display.
 */
@Composable
private fun HeaderContent(text: String) {
    // Stacks the check icon above the title and centers both horizontally across the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.dom_check_circle_regular),
            contentDescription = "",
            modifier = Modifier.testTag("BounceBackConfirmationCheckCircle")
        )
        Spacer(modifier = Modifier.padding(DomSize.xSmall))
        Text(
            text = text,
            style = DomTextStyle.mobileHeadLine2,
            modifier = Modifier.testTag("BounceBackConfirmationTitle")
        )
    }
}

/**
 * Displays the OK button of the bounceback confirmation component.
 *
 * @param text The button text.
 * @param onClick Callback invoked when the button is clicked.
 */
@Composable
private fun OKButton(
    text: String,
    onClick: () -> Unit
) {
    // Styled as a red button with white text that stretches to the available width, inset by the
    // regular spacing on all sides.
    RoundedButton(
        states = RoundedButtonStates(
            text,
            true,
            style = DomTextStyle.labelLabel2,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
        ),
        state = RoundedButtonActionState(onClick = onClick),
        modifier = Modifier
            .padding(DomSize.regular)
            .testTag("BounceBackConfirmationOKButton")
    )
}

/**
 * Preview only, kept out of coverage reports. The gradient Box shows through because the component
 * draws no background of its own.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BounceBackConfirmationComponentPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular)
            .background(
                brush = Brush.horizontalGradient(listOf(Color.Cyan, Color.Red)),
            )
    ) {
        // The sample claim and textData hold different promo codes; only textData.promocode
        // appears in the rendered preview.
        BounceBackConfirmationComponent(
            data = BounceBackConfirmationData(
                bounceBackOfferId = BounceBackOfferType.COBB,
                bounceBackOfferClaim = BounceBackOfferClaim(
                    startDate = "04/14/2025",
                    endDate = "04/20/2025",
                    promoCode = "LMBB-66HNTCCQXB",
                    email = "email@email.com",
                    cmsContent = null
                ),
                textData = BounceBackConfirmationTextData(
                    header = "Congratulations".uppercase(),
                    body = "Here's your one-time use promo code, valid from 2026-06-15 to 2026-06-21",
                    promocode = "LMBB-2PZVSHQMBO",
                    disclaimer = "We also emailed your one-time use promo code for a 1 Medium 2 topping " +
                            "Pizza to: guest@mail.example. This offer is only valid for this email address.",
                    subDisclaimer = "Your store may require a minimum purchase amount for delivery.",
                    buttonText = "Got it thanks"
                )
            ),
            action = BounceBackConfirmationAction(
                onClickTermsAndConditions = {
                    //no-op
                },
                onOkButtonClicked = {
                    //no-op
                }
            ),
        )
    }
}
