/*
 * Renders the Venmo part of checkout as a Compose column. It shows a shimmer while loading, the
 * account email once signed in, or an icon-only Venmo button otherwise, with an optional tip
 * section below. VenmoContent picks the branch from VenmoUIState and checks isLoading before
 * isSignedInVenmo. Button taps go straight to VenmoActionState.onVenmoButtonClicked, and tip
 * changes go out through setTipOrTipError. The two tip states are remembered in VenmoContent and
 * handed to TipComponentContentV2, which reads and writes them.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
 * Used as the button title, so the button carries no text label; its spoken name is set through
 * semantics in SignedOutState instead.
 */
private const val NO_TEXT = ""

// Test Tags
const val VENMO_BUTTON_TAG = "venmo_button_tag"
/**
 * Tags let UI tests find the outer column, the loading shimmer and the email text.
 */
const val VENMO_CONTENT_TAG = "venmo_content_tag"
const val VENMO_SHIMMER_TAG = "venmo_shimmer_tag"
const val VENMO_EMAIL_TAG = "venmo_email_tag"

/**
 * Every parameter has a default, so previews can pass only a VenmoUIState; the tip parameters
 * default to null, which keeps the tip section hidden.
 */
@Composable
fun VenmoContent(
    venmoState: VenmoUIState = VenmoUIState(),
    actionState: VenmoActionState = VenmoActionState(),
    tipUIState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    setTipOrTipError: ((Double, Validation?) -> Unit)? = null,
) {
    // Read here so the tip component can clear or move focus of its custom tip input.
    val focusManager = LocalFocusManager.current
    // Index of the selected pre-tip; null until the tip component sets it. The state is
    // remembered here so it survives recompositions of this content.
    val isFocused = remember { mutableStateOf<Int?>(null) }
    // Passed as noTipSelectedState and starts true, so the tip component first receives the no-tip
    // state.
    val isTipInputFocused = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .padding(top = DomSize.spacing10)
            .testTag(VENMO_CONTENT_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Loading takes precedence: isLoading = true with isSignedInVenmo = true still draws only
        // the shimmer.
        if (venmoState.isLoading) {
            ButtonLoadingState(
                testTag = VENMO_SHIMMER_TAG
            )
        } else if (venmoState.isSignedInVenmo) {
            SignedInState(venmoState)
        } else {
            SignedOutState(actionState)
        }
        // The tip section is shown only when the V2 tip component is enabled and all its inputs are present
        if (tipUIState?.shouldUseV2 == true) {
            tipActionState?.let { tipActionState ->
                tipData?.let { data ->
                    setTipOrTipError?.let {
                        // Spacer, divider and spacer separate the tip section from the Venmo row
                        // above it.
                        Spacer(modifier = Modifier.height(DomSize.small))
                        HorizontalDivider()
                        Spacer(modifier = Modifier.height(DomSize.small))
                        // setTipAmount receives setTipOrTipError, so both the chosen amount and
                        // any Validation error flow back to the caller through one callback.
                        TipComponentContentV2(
                            tipState = tipUIState,
                            tipActionState = tipActionState,
                            preTipData = data,
                            setTipAmount = it,
                            preTipSelectedStateIndex = isFocused,
                            customInputFocusManager = focusManager,
                            noTipSelectedState = isTipInputFocused,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SignedInState(venmoState: VenmoUIState) {
    // Shows the email exactly as held in the state; no line limit or overflow handling is set
    // here.
    Text(
        modifier = Modifier.testTag(VENMO_EMAIL_TAG),
        text = venmoState.email,
        color = DomColor.textSecondary,
        style = DomTextStyle.bodyBody1,
    )
}

@Composable
private fun SignedOutState(actionState: VenmoActionState) {
    // Venmo button with accessibility semantics
    val VenmoText = cmsString(key = DOMCMSEnumKeys.VENMO)
    val LoginText = cmsString(key = DOMCMSEnumKeys.LOGIN)
    RoundedButton(
        modifier = Modifier.testTag(VENMO_BUTTON_TAG)
            .semantics(mergeDescendants = false) {
                // Mirrors the button's onClick for accessibility services and returns true to
                // report the action as handled.
                onClick(label = VenmoText) {
                    actionState.onVenmoButtonClicked()
                    true
                }
                contentDescription = LoginText
            },
        state = RoundedButtonActionState(
            onClick = { actionState.onVenmoButtonClicked() }
        ),
        states = RoundedButtonStates(
            title = NO_TEXT,
            height = BUTTON_HEIGHT,
            buttonIcon = R.drawable.dom_venmo,
            containerColor = DomColor.venmoBlue,
            contentColor = DomColor.white,
            borderColor = DomColor.red,
            tagIdentifier = VENMO_BUTTON_TAG
        )
    )
}

/**
 * Default state with no tip inputs, so the tip section is absent.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VenmoContentPreview() {
    VenmoContent(
        venmoState = VenmoUIState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VenmoLoadingState() {
    // Only the shimmer is drawn here, since loading is checked first.
    VenmoContent(
        venmoState = VenmoUIState(isLoading = true)
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VenmoSuccessState() {
    // Sets email and nonce but not isSignedInVenmo, so the branch shown depends on how
    // VenmoUIState derives that flag.
    VenmoContent(
        venmoState =
            VenmoUIState(
                email = "customer@mail.example",
                nonce = "nonce",
            )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VenmoSuccessStateBigEmail() {
    // Long email for checking how the text wraps in the column.
    VenmoContent(
        venmoState =
            VenmoUIState(
                email = "very.long.email.address.that.might.cause.layout.issues@extremely.long.com",
                nonce = "nonce",
            )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VenmoSuccessStateHugeEmail() {
    // Doubled long email for checking wrapping with an extreme length.
    VenmoContent(
        venmoState =
            VenmoUIState(
                email = "very.long.email.address.that.might.cause.layout.issues@extremely.long.comvery.long.email.address.that.might.cause.layout.issues@extremely.long.com",
                nonce = "venmoNonce",
            )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun VenmoWithTipPreview() {
    // The first value of each item equals the second taken as a percent of the 25.99 subtotal,
    // rounded to one decimal: 10% gives 2.599, shown as 2.6, and 25% gives 6.4975, shown as 6.5.
    val tipData = TipData(
        subTotal = 25.99,
        withInThreshold = false,
        preTipList = listOf(
            PreTipItem(2.6, 10),
            PreTipItem(3.9, 15),
            PreTipItem(5.2, 20),
            PreTipItem(6.5, 25),
        ),
        maxPercentageAllowed = 50
    )
    // Supplies every tip input with shouldUseV2 true, so this is the only preview that draws the
    // tip section; the callback just prints.
    VenmoContent(
        venmoState = VenmoUIState(
            email = "@user-example",
        ),
        actionState = VenmoActionState(
            onVenmoButtonClicked = {}
        ),
        tipUIState = TipUIState(
            preTipData = tipData,
            shouldUseV2 = true
        ),
        tipActionState = TipActionState(
            clearCustomTipInput = {},
            onCustomTipChanged = {},
            onCustomTipFocused = {},
            validateCustomInputBeforeProceeding = { true }
        ),
        tipData = tipData,
        setTipOrTipError = { amount, error ->
            println("Tip set: $amount, error: $error")
        },
    )
}
