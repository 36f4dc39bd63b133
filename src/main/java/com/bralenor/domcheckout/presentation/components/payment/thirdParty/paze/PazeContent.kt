/*
 * Renders the Paze payment section of checkout as a Compose column. It shows a top spacer, then
 * one of three things chosen from the fields of PazeUIState: a loading shimmer, the Paze pay
 * button image, or a text line naming the authorized card. Below that, a tip selector appears only
 * when V2 tip state and all three tip inputs are supplied. A tap on the pay button goes straight
 * to PazeActionState.onPazeButtonClicked, and nothing here changes Paze state. Preview functions
 * and test tag constants close the file.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation
import java.util.Locale

/**
 * Content composable for the Paze payment option.
 *
 * Renders the Paze pay button, authorized card info, or a loading shimmer.
 * When [tipUIState] is provided alongside non-null tip action params, renders
 * the tip selector below the button.
 *
 * @param state Paze UI state.
 * @param actionState Paze action state — [PazeActionState.onPazeButtonClicked]
 *   is dispatched on click.
 * @param tipUIState non-null (and shouldUseV2 = true) enables tip selector.
 * @param tipActionState tip action callbacks — null disables tip selector.
 * @param tipData pre-tip data — null disables tip selector.
 * @param onCalculateTip calculate-tip call — null disables tip selector.
 */
@Composable
fun PazeContent(
    state: PazeUIState,
    actionState: PazeActionState = PazeActionState(),
    tipUIState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    onCalculateTip: ((Double?, Validation?) -> Unit)? = null,
) {
    // Read once per composition and handed to the tip component as customInputFocusManager.
    val focusManager = LocalFocusManager.current
    // The selected pre-tip index and no-tip choice are remembered here, so they persist across
    // recompositions for as long as this content stays in the composition.
    val customTipValue = remember { mutableStateOf<Int?>(null) }
    // Starts true and is passed as noTipSelectedState, while customTipValue starts null and is
    // passed as preTipSelectedStateIndex, so the tip component receives both holders rather than
    // plain values.
    val isPreTipSelected = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.testTag(PAZE_CONTENT_TAG),
    ) {
        Spacer(modifier = Modifier.height(DomSize.small))
        // Order matters: loading wins over everything, so a loading state hides the card even when
        // authorization data is present.
        when {
            state.isLoading -> {
                ButtonLoadingState(testTag = PAZE_SHIMMER_TAG)
            }

            // Any missing piece falls back to the button. For example, isAuthorized true with
            // lastFour "" still shows the pay button. Because isNullOrBlank rules out null, the
            // else branch can pass both fields as String.
            !state.isAuthorized || state.lastFour.isNullOrBlank() || state.cardType.isNullOrBlank() -> {
                PazePayButton(onClick = actionState.onPazeButtonClicked)
            }

            else -> {
                PazeAuthorizedCard(
                    lastFour = state.lastFour,
                    cardType = state.cardType,
                )
            }
        }

        // When shouldUseV2 is false, tip becomes null and the whole tip section is skipped, even
        // if every other tip argument is given.
        val tip = tipUIState?.takeIf { it.shouldUseV2 }
        // All four inputs are required together; one null omits the divider and the selector.
        if (tip != null && tipActionState != null && tipData != null && onCalculateTip != null) {
            Spacer(modifier = Modifier.height(DomSize.small))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(DomSize.small))
            // The tip component takes the remembered holders directly, so its selection survives
            // recompositions of this content.
            TipComponentContentV2(
                tipState = tip,
                tipActionState = tipActionState,
                preTipData = tipData,
                setTipAmount = onCalculateTip,
                preTipSelectedStateIndex = customTipValue,
                customInputFocusManager = focusManager,
                noTipSelectedState = isPreTipSelected,
            )
        }
    }
}

@Composable
private fun PazePayButton(onClick: () -> Unit) {
    // The whole button image is the click target and fills the width at BUTTON_HEIGHT. Its
    // accessibility label comes from the CMS string, not a resource.
    Image(
        painter = painterResource(id = R.drawable.dom_paze_pay_button),
        contentDescription = cmsString(DOMCMSEnumKeys.CHECK_OUT_WITH_PAZE),
        modifier =
            Modifier
                .testTag(PAZE_BUTTON_TAG)
                .fillMaxWidth()
                .height(BUTTON_HEIGHT)
                .padding(horizontal = DomSize.zero)
                .clickable(onClick = onClick),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
private fun PazeAuthorizedCard(
    lastFour: String,
    cardType: String,
) {
    // Only the first character is uppercased and the rest is left as given, so "visa" becomes
    // "Visa" but "VISA" stays "VISA".
    val formattedCardType =
        cardType.replaceFirstChar { char ->
            char.uppercase()
        }
    // The card type and last four digits fill the masked-card string resource in that order.
    Text(
        text = stringResource(R.string.dom_paze_masked_card, formattedCardType, lastFour),
        modifier = Modifier.testTag(PAZE_MASKED_CARD_TAG),
        style = DomTextStyle.bodyBody2,
        color = DomColor.textSecondary,
    )
}

// region Previews

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PazeDefaultPreview() {
    PazeContent(state = PazeUIState())
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PazeAuthorizedPreview() {
    PazeContent(
        state = PazeUIState(lastFour = "1234", cardType = "VISA", nonce = "fake_nonce", deviceData = "device_data"),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PazeLoadingPreview() {
    PazeContent(state = PazeUIState(isLoading = true))
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PazeErrorPreview() {
    PazeContent(
        state = PazeUIState(providerSideErrorMessage = "Something went wrong"),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PazeWithTipPreview() {
    // The preset amounts match percentages of the 25.99 subtotal rounded to cents: 10% gives
    // 2.599, shown as 2.60, and 25% gives 6.4975, shown as 6.50.
    val tipData =
        TipData(
            subTotal = 25.99,
            withInThreshold = false,
            preTipList =
                listOf(
                    PreTipItem(amount = 2.60, percentage = 10),
                    PreTipItem(amount = 3.90, percentage = 15),
                    PreTipItem(amount = 5.20, percentage = 20),
                    PreTipItem(amount = 6.50, percentage = 25),
                ),
            maxPercentageAllowed = 50,
        )
    PazeContent(
        state = PazeUIState(),
        tipUIState = TipUIState(tipData, null, null, null, emptyList(), true),
        tipActionState =
            TipActionState(
                clearCustomTipInput = {},
                onCustomTipChanged = {},
                onCustomTipFocused = {},
                validateCustomInputBeforeProceeding = { true },
            ),
        tipData = tipData,
        onCalculateTip = { tip, validation -> println("Tip set: $tip, error: $validation") },
    )
}

// endregion

const val PAZE_CONTENT_TAG = "paze_content_tag"
/**
 * These tags are the handles UI tests use to find the button, the masked card text and the
 * shimmer.
 */
const val PAZE_BUTTON_TAG = "paze_button_tag"
const val PAZE_MASKED_CARD_TAG = "paze_masked_card_tag"
const val PAZE_SHIMMER_TAG = "paze_shimmer_tag"
