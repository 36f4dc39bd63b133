/*
 * Renders the PayPal payment section of checkout: a loading placeholder, the signed-in account
 * email, or a PayPal sign-in button, chosen from PaypalUIState. Button taps and the accessibility
 * click action both go to PaypalActionState.onPaypalButtonClicked. Below that, an optional tip
 * section appears only when all tip inputs are supplied and the V2 flag is set. The selected tip
 * index and the tip validity flag are held here and passed down as mutable state, so they survive
 * recomposition of this section. The private previews render the loading, email, long-email and
 * tip variants.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.tip.PreTipItem
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.TipComponentContentV2
import com.bralenor.domcheckout.presentation.components.payment.BUTTON_HEIGHT
import com.bralenor.domcheckout.presentation.components.payment.ButtonLoadingState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Used as the button's text argument, so the PayPal logo drawable and the semantics description
 * set below are what identify the button.
 */
private const val NO_TEXT = ""
/**
 * Test tags let UI tests find each of the mutually exclusive states: button, shimmer or email.
 */
internal const val PAYPAL_BUTTON_TAG = "paypal_button_tag"
internal const val PAYPAL_SHIMMER_TAG = "paypal_shimmer_tag"
internal const val PAYPAL_EMAIL_TAG = "paypal_email_tag"
internal const val PAYPAL_CONTENT_TAG = "paypal_content_tag"

@Composable
fun PaypalContent(
    payPalUiState: PaypalUIState = PaypalUIState(),
    paypalActionState: PaypalActionState = PaypalActionState(),
    tipUIState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    onTipChanged: ((Double, Validation?) -> Unit)? = null
) {
    // Spoken as the button's content description; the LOGIN string labels its accessibility click
    // action.
    val payPalAccessibilityString = cmsString(DOMCMSEnumKeys.PAY_PAL_OPTION)
    val loginAccessibilityString = cmsString(DOMCMSEnumKeys.LOGIN)
    val focusManager = LocalFocusManager.current
    // Holds the selected pre-tip index for TipComponentContentV2; it starts as null and is kept
    // across recompositions, but resets when this section leaves composition.
    val tipSelectedPercentageState = remember { mutableStateOf<Int?>(null) }
    // Starts as true and is passed to the tip component as its noTipSelectedState.
    val isTipStateValid = remember { mutableStateOf(true) }
    Column(modifier = Modifier.testTag(PAYPAL_CONTENT_TAG)) {
        Spacer(modifier = Modifier.height(DomSize.spacing10))
        // Loading is checked first, so the shimmer shows even when isSignedInPaypal is also true.
        if (payPalUiState.isLoading) {
            ButtonLoadingState(testTag = PAYPAL_SHIMMER_TAG)
        } else if (payPalUiState.isSignedInPaypal) {
            Text(
                text = payPalUiState.email,
                modifier = Modifier.testTag(PAYPAL_EMAIL_TAG),
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody1,
            )
        } else {
            // Brings DomColor members such as paypalYellow, black and yellow300 into scope for the
            // button colors.
            with(DomColor) {
                RoundedButton(
                    states = RoundedButtonStates(
                        NO_TEXT,
                        containerColor = paypalYellow,
                        contentColor = black,
                        borderColor = yellow300,
                        borderSize = DomSize.minimal,
                        height = BUTTON_HEIGHT,
                        buttonIcon = R.drawable.dom_paypal_logo
                    ),
                    state = RoundedButtonActionState(
                        onClick = remember(paypalActionState) {
                            {
                                // Keyed on paypalActionState, so the lambda is rebuilt when a
                                // different action state is passed and never calls a stale
                                // handler.
                                paypalActionState.onPaypalButtonClicked()
                            }
                        },
                    ),
                    modifier = Modifier
                        .testTag(PAYPAL_BUTTON_TAG)
                        .semantics(mergeDescendants = false) {
                            // Adds a labelled accessibility click action that runs the same
                            // handler as a tap; returning true reports that the action was
                            // handled.
                            onClick(label = loginAccessibilityString) {
                                paypalActionState.onPaypalButtonClicked()
                                true
                            }
                            contentDescription = payPalAccessibilityString
                        }
                )
            }
        }
        when {
            // with V2 Tip component
            tipUIState?.shouldUseV2 == true &&
                tipActionState != null &&
                tipData != null &&
                onTipChanged != null -> {
                // Spacing and a divider separate the tip section from the PayPal content only when
                // the tip section is drawn.
                Spacer(modifier = Modifier.height(DomSize.small))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(DomSize.small))
                // The when has no other branch, so if shouldUseV2 is false or any of the four tip
                // inputs is null, no tip UI is drawn.
                TipComponentContentV2(
                    tipState = tipUIState,
                    tipActionState = tipActionState,
                    preTipData = tipData,
                    setTipAmount = onTipChanged,
                    preTipSelectedStateIndex = tipSelectedPercentageState,
                    customInputFocusManager = focusManager,
                    noTipSelectedState = isTipStateValid
                )
            }
        }
    }
}

/**
 * Previews are excluded from the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Empty Preview")
private fun PaypalContentPreview() {
    // Uses every default, so no tip section appears because all tip inputs are null.
    PaypalContent(payPalUiState = PaypalUIState())
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Loading State")
private fun PaypalLoadingState() {
    // Shows the shimmer placeholder instead of the button or email.
    PaypalContent(
        payPalUiState = PaypalUIState(
            isLoading = true
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun PaypalSuccessState() {
    // Supplies an email to preview how the address text looks.
    PaypalContent(
        payPalUiState = PaypalUIState(
            email = "shopper@example.com",
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Success State - Big Email")
private fun PaypalSuccessStateBigEmail() {
    // These two previews check how long email addresses lay out in the text row.
    PaypalContent(
        payPalUiState = PaypalUIState(
            email = "very.long.email.address.that.might.cause.layout.issues@extremely.long.com",
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Success State - Huge Email")
private fun PaypalSuccessStateHugeEmail() {
    PaypalContent(
        payPalUiState = PaypalUIState(
            email = "very.long.email.address.that.might.cause.layout.issues@extremely.long.comvery.long.email.address.that.might.cause.layout.issues@extremely.long.com",
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("With Tip Component V2")
private fun PaypalWithTipPreview() {
    // Each preset amount is its percentage of subTotal rounded to cents, for example 15% of 25.99
    // is 3.8985, which becomes 3.90.
    val mockTipData = TipData(
        subTotal = 25.99,
        withInThreshold = false,
        preTipList = listOf(
            PreTipItem(percentage = 10, amount = 2.60),
            PreTipItem(percentage = 15, amount = 3.90),
            PreTipItem(percentage = 20, amount = 5.20),
            PreTipItem(percentage = 25, amount = 6.50),
        ),
        maxPercentageAllowed = 50
    )

    val paypalUiState = PaypalUIState(
        email = "user@example.com"
    )

    // The click handler is empty because previews need no real sign-in.
    val paypalActionState = PaypalActionState(onPaypalButtonClicked = {})

    // shouldUseV2 = true, together with the non-null arguments below, satisfies every condition
    // for drawing the tip section.
    val tipUIState = TipUIState(
        preTipData = mockTipData,
        shouldUseV2 = true
    )

    // Four stub callbacks; the last one returns true.
    val tipActionState = TipActionState(
        {},
        {},
        {},
        { true }
    )

    PaypalContent(
        payPalUiState = paypalUiState,
        paypalActionState = paypalActionState,
        tipUIState = tipUIState,
        tipActionState = tipActionState,
        tipData = mockTipData,
        onTipChanged = { tip, validation -> println("Tip set: $tip, error: $validation") }
    )
}
