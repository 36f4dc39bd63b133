/*
 * Renders a scrollable bounce-back offer screen from BounceBackData: a logo and divider-framed
 * header, then description, body, instructions, disclaimer and the recipient email, followed by a
 * terms-and-conditions ghost button and a full-width claim button. Every text except the terms
 * label comes from data.textData or data.email; the terms label comes from cmsString. Taps are
 * forwarded to the two callbacks on BounceBackAction, and the composables keep no state of their
 * own beyond the scroll position. The claim button shows a spinner while the claim request state
 * reports loading.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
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
import com.bralenor.domtracker.domain.model.BounceBackOfferType

import java.util.Locale

/**
 * Stateless entry point: the whole layout is derived from data on each recomposition, and user
 * intent leaves only through action, so the caller owns the claim request and its state.
 */
@Composable
fun BounceBackComponent(
    data: BounceBackData,
    action: BounceBackAction,
) {
    // The outer column owns the vertical scroll, so long CMS texts scroll rather than clip; the
    // test tag lets UI tests find the whole component.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .testTag("BounceBackComponent"),
    ) {
        // Only the text block gets the regular padding here; the terms and get-code buttons sit
        // outside it and apply their own padding.
        Column(modifier = Modifier.padding(DomSize.regular)) {
            HeaderContent(textData = data.textData)
            // Padding on an empty Spacer sizes it to twice the token in both directions, so the
            // vertical gap here is two xSmall steps rather than one.
            Spacer(modifier = Modifier.padding(DomSize.xSmall))

            // Description is the only body text filled to full width and centred, so it lines up
            // under the centred header.
            Text(
                text = data.textData.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("BounceBackTitleText"),
                color = DomColor.blue,
                textAlign = TextAlign.Center,
                style = DomTextStyle.displayDisplay3,
            )
            Spacer(modifier = Modifier.padding(DomSize.regular))

            // Body text keeps default alignment and wraps within the padded column.
            Text(
                text = data.textData.body,
                modifier = Modifier.testTag("BounceBackContentText"),
                style = DomTextStyle.bodyBody1,
            )

            Spacer(modifier = Modifier.padding(DomSize.small))
            // Instructions use the secondary colour and bold style, the same as the email below,
            // so both stand out from the plain body and disclaimer.
            Text(
                text = data.textData.instructions,
                modifier = Modifier.testTag("BounceBackClickBelowText"),
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody1Bold,
            )

            Spacer(modifier = Modifier.padding(DomSize.small))
            // Disclaimer is placed directly above the email so the address reads as the end of its
            // sentence.
            Text(
                text = data.textData.disclaimer,
                modifier = Modifier.testTag("BounceBackAgreeText"),
                style = DomTextStyle.bodyBody1,
            )

            Spacer(modifier = Modifier.padding(DomSize.small))
            // The address comes from data.email, not from textData, so it is supplied per user
            // rather than from the text set.
            Text(
                text = data.email,
                modifier = Modifier.testTag("BounceBackEmailText"),
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody1Bold,
            )
        }

        // The label comes from cmsString rather than textData; the colour is passed positionally
        // as the second GhostButtonState argument, and the tap forwards to
        // onClickTermsAndConditions.
        GhostButton(
            state = GhostButtonState(
                text = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
                DomColor.textSecondary,
            ),
            actions = GhostButtonActionState { action.onClickTermsAndConditions() },
            modifier =
                Modifier
                    .padding(start = DomSize.xSmall)
                    .testTag("BounceBackTermsAndConditionsText"),
        )

        Spacer(modifier = Modifier.weight(1f))

        // The loading flag is recomputed from bounceBackOfferClaimRequestState on every
        // recomposition, so the spinner follows the caller's request state without local storage.
        GetCodeButton(
            buttonText = data.textData.buttonText,
            loading = data.bounceBackOfferClaimRequestState.isLoading(),
            onClick = { action.onGetCodeButtonClicked() },
        )
    }
}

/**
 * Wraps RoundedButton in the red full-width style; the only inputs that vary are the title,
 * whether a spinner is shown, and the click callback.
 */
@Composable
private fun GetCodeButton(
    buttonText: String,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // enabled is fixed to true, so the loading flag changes only what the button displays, by way
    // of circularProgressBarIsActive.
    RoundedButton(
        states =
            RoundedButtonStates(
                title = buttonText,
                enabled = true,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                contentColor = DomColor.white,
                containerColor = DomColor.red,
                style = DomTextStyle.labelLabel2,
                circularProgressBarIsActive =
                    if (loading) {
                        // A non-null progress state asks RoundedButton to draw a white spinner
                        // sized by the file's stroke and size constants.
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = CIRCULAR_PROGRESS_STROKE,
                            modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE),
                        )
                    } else {
                        // Null means no spinner, so the button shows only its title.
                        null
                    },
            ),
        state =
            RoundedButtonActionState(onClick = onClick),
        modifier =
            Modifier
                .padding(DomSize.regular)
                .testTag("BounceBackGetCodeButton"),
    )
}

/**
 * Centres the logo above a row in which the header text sits between two short blue dividers.
 */
@Composable
private fun HeaderContent(textData: BounceBackTextData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo is a fixed drawable sized to the xLarge token, independent of textData.
        Image(
            painter = painterResource(R.drawable.dom_logo_new),
            contentDescription = "",
            modifier = Modifier
                .size(DomSize.xLarge)
                .testTag("BounceBackLogo"),
        )

        Spacer(modifier = Modifier.padding(DomSize.tiny))

        // Header text framed by a short divider on each side
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
        ) {
            // Left divider, regular-token wide and vertically centred against the header text; the
            // right one at the end of the row mirrors it.
            HorizontalDivider(
                modifier = Modifier
                    .width(DomSize.regular)
                    .align(Alignment.CenterVertically),
                thickness = DomSize.minimal,
                color = DomColor.blue,
            )

            Spacer(modifier = Modifier.width(DomSize.xSmall))

            // Header text in red; its own length sets the row's content width, which
            // wrapContentWidth then centres.
            Text(
                text = textData.header,
                color = DomColor.red,
                style = DomTextStyle.subHeadSubHead2,
                modifier = Modifier.testTag("BounceBackHeaderText"),
            )

            Spacer(modifier = Modifier.width(DomSize.xSmall))

            HorizontalDivider(
                modifier = Modifier
                    .width(DomSize.regular)
                    .align(Alignment.CenterVertically),
                thickness = DomSize.minimal,
                color = DomColor.blue,
            )
        }
    }
}

/**
 * Spinner stroke and diameter used only by GetCodeButton when loading is true.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * Design-time preview only, excluded from coverage; the padding and systemBarsPadding on the Box
 * mimic screen insets around the component.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun BounceBackComponentPreview() =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.regular)
            .systemBarsPadding(),
    ) {
        // Sample data with no-op callbacks; since no claim request state is given here, the
        // preview button shows whatever isLoading reports for BounceBackData's default state.
        BounceBackComponent(
            data =
                BounceBackData(
                    bounceBackOfferId = BounceBackOfferType.AAA,
                    email = "youremail@email.com",
                    textData =
                        BounceBackTextData(
                            header =
                                "Your order has been placed!"
                                    .uppercase(Locale.ROOT),
                            description =
                                "free medium 2-topping pizza"
                                    .uppercase(Locale.ROOT),
                            body = "As a thank you for your order, we're giving you a special offer when" +
                                " you order delivery next week.",
                            instructions = "Click below to get your one-time use promo code.",
                            disclaimer = "By claiming this code, you agree to receiving emails related to" +
                                " this offer. Emails will be sent to:",
                            buttonText = "Get code",
                        ),
                ),
            action =
                BounceBackAction(
                    onGetCodeButtonClicked = {},
                    onClickTermsAndConditions = {},
                ),
        )
    }
