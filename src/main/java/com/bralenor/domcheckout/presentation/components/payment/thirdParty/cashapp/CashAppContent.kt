/*
 * Renders the Cash App payment section: a top spacer, then one of three states chosen from
 * CashAppUIState, which are a loading shimmer, the signed-in user's Cash App tag as text, or a
 * tappable pay image that forwards taps to CashAppActionState. Below that, a V2 tip block appears
 * when the tip UI state asks for V2 and every tip input is supplied. The composable keeps two
 * remembered states, the custom tip state and a loading flag, and passes them to
 * TipComponentContentV2 with the focus manager, so that component reads and updates them across
 * recompositions. The previews cover the main states, and the tag constants let UI tests find each
 * branch.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.TipComponentContentV2
import com.bralenor.domcheckout.presentation.components.payment.BUTTON_HEIGHT
import com.bralenor.domcheckout.presentation.components.payment.ButtonLoadingState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation

@Composable
fun CashAppContent(
    uiState: CashAppUIState = CashAppUIState(),
    actionState: CashAppActionState = CashAppActionState(),
    tipUIState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    tipContent: ((Double, Validation?) -> Unit)? = null,
) {
    // The CMS text becomes the pay image's content description, which is what accessibility
    // services read for the button.
    val cashAppPayDescription = cmsString(DOMCMSEnumKeys.CASH_APP_PAY)
    // Read once from the composition local and handed to the tip component as a plain argument.
    val focusManager = LocalFocusManager.current
    // Remembered here so the selected pre-tip index survives recomposition and is shared with the
    // tip component.
    val customTipAmount = remember { mutableStateOf<Int?>(null) }
    // Starts as true and is only passed down, so any change to it comes from
    // TipComponentContentV2.
    val loading = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .testTag(CASH_APP_CONTENT_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(DomSize.spacing10))
        // The loading check comes first, so a state that is both loading and signed in shows the
        // shimmer, not the tag.
        if(uiState.isLoading) {
            ButtonLoadingState(CASH_APP_SHIMMER_TAG)
        } else if(uiState.isSignedInCashApp) {
            Text(
                uiState.cashAppTag,
                modifier = Modifier.testTag(CASH_APP_TAG_TAG),
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody1
            )
        } else {
            // The image itself acts as the pay button, with a black rounded background, a fixed
            // BUTTON_HEIGHT and full width.
            Image(
                painter = painterResource(R.drawable.dom_cash_app_pay_button),
                contentDescription = cashAppPayDescription,
                modifier = Modifier
                    .testTag(CASH_APP_BUTTON_TAG)
                    .background(color = DomColor.black, shape = RoundedCornerShape(size = DomSize.medium))
                    .height(BUTTON_HEIGHT)
                    .fillMaxWidth()
                    .clickable {
                        // With the default CashAppActionState this call does nothing, so in the
                        // previews a tap has no effect.
                        actionState.onCashAppButtonClicked()
                    },
                contentScale = ContentScale.FillWidth
            )
        }

        // A null tipUIState compares as not equal to true, so the tip block is skipped when no tip
        // state is passed.
        if (tipUIState?.shouldUseV2 == true) {
            val tip = tipUIState
            // If any of the four tip inputs is null, the whole block is left out without an error,
            // including the divider and spacers.
            if (tip != null && tipActionState != null && tipData != null && tipContent != null) {
                Spacer(modifier = Modifier.height(DomSize.small))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(DomSize.small))
                TipComponentContentV2(
                    tip,
                    tipActionState,
                    tipData,
                    tipContent,
                    customTipAmount,
                    focusManager,
                    loading
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CashAppContentPreview() {
    // None of the previews pass tip inputs, so the tip section never appears in them.
    CashAppContent(CashAppUIState())
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CashAppLoadingState() {
    CashAppContent(CashAppUIState(isLoading = true))
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CashAppSuccessState() {
    CashAppContent(CashAppUIState(cashAppTag = "user@mail.example", customerId = "customerId"))
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CashAppSuccessStateBigEmail() {
    // Long tag values show how the Text wraps inside the centred column.
    CashAppContent(CashAppUIState(cashAppTag = "very.long.email.address.that.might.cause.layout.issues@extremely.long.com", customerId = "customerId"))
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun CashAppSuccessStateHugeEmail() {
    CashAppContent(CashAppUIState(cashAppTag = "very.long.email.address.that.might.cause.layout.issues@extremely.long.comvery.long.email.address.that.might.cause.layout.issues@extremely.long.com", customerId = "customerId"))
}

/**
 * Each tag matches one node above, so tests can tell the shimmer, signed-in tag and pay button
 * branches apart.
 */
const val CASH_APP_CONTENT_TAG = "cash_app_content_tag"
const val CASH_APP_SHIMMER_TAG = "cash_app_shimmer_tag"
const val CASH_APP_TAG_TAG = "cash_app_tag_tag"
const val CASH_APP_BUTTON_TAG = "cash_app_button_tag"
