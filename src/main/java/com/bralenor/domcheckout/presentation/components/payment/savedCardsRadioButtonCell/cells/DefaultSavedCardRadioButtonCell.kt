/*
 * Renders one saved card as a selectable row. SelectableRoundCell frames the row, and its body
 * stacks the card title, an expiration line and a CVV prompt that animates in and out. All
 * displayed values come from SelectableCardItemState. A CVV edit is sent to onStateChanged as a
 * copy of the saved card with only cvvNumber replaced, and losing focus on the field calls
 * onFocusLost with the CVV validation type. Every text and input gets a test tag made from a
 * prefix constant plus the row index, so several rows can be told apart in tests.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark

import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags are combined with the cell index, so changing these strings breaks
 * UI tests that look them up.
 */
internal const val DEFAULT_CARDS_RADIO_BUTTON_TITLE_TAG = "savedCardsRadioButtonTitle"

internal const val DEFAULT_CARDS_RADIO_BUTTON_SUBTITLE_TAG = "savedCardsRadioButtonSubtitle"

internal const val DEFAULT_CARDS_RADIO_BUTTON_CVV_TEXT_TAG = "savedCardsRadioButtonCvvText"

/**
 * Tag for the CVV input itself, whereas the constant above tags the prompt text shown over it.
 */
internal const val DEFAULT_CARDS_RADIO_BUTTON_CVV_TAG = "savedCardsRadioButtonCvv"

/**
 * Default savedCardsRadioButtonCell, displays credit cards information when the card is already registered.
 * Usually used in checkout flow.
 *
 * @param state current default saved card radio button state
 * @param actionState actions of default saved card radio button
 */
@Composable
internal fun DefaultSavedCardRadioButtonCell(
    state: SelectableCardItemState,
    actionState: SelectableCardItemActionState,
    indexPosition: Int = 0,
    onStateChanged: ((SavedCustomerCard) -> Unit),
    onFocusLost: ((CardValidationType) -> Unit),
) {
    // state, actionState and index are passed to the outer cell unchanged, and the trailing lambda
    // supplies the row's body.
    SelectableRoundCell(
        state = state,
        actionState = actionState,
        index = indexPosition,
    ) {
        Spacer(modifier = Modifier.padding(start = DomSize.tiny))
        Column {
            CardTitle(
                title = state.title,
                index = indexPosition,
            )
            ExpirationMessage(
                expirationDate = state.expirationDate,
                index = indexPosition,
            )
            // The field shows only when the card is both selected and flagged for a security code.
            // An unselected card with shouldPromptSecurityCode true shows nothing. A missing CVV
            // entry in errorInfo gives null, so no error is shown.
            PromptSecurityCode(
                shouldPrompt = state.selected && state.shouldPromptSecurityCode,
                codeSize = state.savedCustomerCard.cardInfo.codeSize,
                input = state.savedCustomerCard.cvvNumber,
                index = indexPosition,
                errorInfo = state.errorInfo[CardValidationType.CVV],
                onInputChanged = { onStateChanged(state.savedCustomerCard.copy(cvvNumber = it)) },
                // The CVV is validated only once its field loses focus.
                onFocusChanged = {
                    if (!it) {
                        // A focus gain (true) is ignored, so the callback fires once per blur and
                        // not on entry.
                        onFocusLost(CardValidationType.CVV)
                    }
                },
            )
        }
        // Trailing spacing after the text column, inside the cell body.
        Spacer(modifier = Modifier.padding(DomSize.small))
    }
}

/**
 * Credit card security code.
 *
 * @param shouldPrompt whether the security code field should be displayed.
 * @param codeSize expected code size.
 * @param input current value of the security code.
 * @param errorInfo error information.
 * @param onInputChanged callback for when the security code value is changed.
 * @param onFocusChanged callback for when the focus of the security code value field changes.
 */
@Suppress("LongParameterList")
@Composable
fun PromptSecurityCode(
    shouldPrompt: Boolean,
    codeSize: Int,
    input: String,
    index: Int = 0,
    errorInfo: GenericInputErrorInfo?,
    onInputChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    // Read once per composition. The controller may be null, so the Done action below calls hide()
    // null-safely.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Toggling shouldPrompt animates the whole block in or out. While hidden, the input is not on
    // screen, so no focus events come from it.
    AnimatedVisibility(visible = shouldPrompt) {
        Column(
            modifier = Modifier.padding(DomSize.minimal),
        ) {
            Spacer(modifier = Modifier.padding(DomSize.xSmall))
            // codeSize fills the format argument, so the prompt states the same length that
            // maxCharacters enforces below.
            Text(
                text = stringResource(R.string.dom_credit_card_text_request_cvv, codeSize),
                modifier = Modifier.testTag(DEFAULT_CARDS_RADIO_BUTTON_CVV_TEXT_TAG + index),
                color = DomColor.yellow700,
                style = DomTextStyle.bodyBody1,
            )
            // Uses a fixed height rather than padding to space the prompt from the input.
            Spacer(modifier = Modifier.height(DomSize.small))
            // White background, number keyboard, Done action, codeSize as the length limit, one
            // line and the CVV hint.
            GenericInput(
                data =
                    GenericInputState(
                        text = input,
                        errorInfo = errorInfo,
                        backgroundColor = DomColor.white,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                        maxCharacters = codeSize,
                        maxLine = 1,
                        hint = stringResource(id = R.string.dom_cvv_hint),
                        keyboardActions =
                            KeyboardActions(
                                onDone = { keyboardController?.hide() },
                            ),
                        fieldRequiredState = FieldRequiredState.REQUIRED,
                    ),
                action =
                    GenericInputActionState(
                        onInputChanged = onInputChanged,
                        onFocusChanged = onFocusChanged,
                    ),
                modifier = Modifier.testTag(DEFAULT_CARDS_RADIO_BUTTON_CVV_TAG + index),
            )
            // Bottom padding under the input, inside the animated column.
            Spacer(modifier = Modifier.padding(DomSize.minimal))
        }
    }
}

/**
 * Puts expirationDate into the dom_subtitle_default format string. The text is capped at two lines
 * and tagged with the subtitle prefix plus index, so row 0 gets "savedCardsRadioButtonSubtitle0".
 */
@Composable
fun ExpirationMessage(
    expirationDate: String,
    index: Int = 0,
) {
    Text(
        text = stringResource(R.string.dom_subtitle_default, expirationDate),
        modifier = Modifier
            .testTag(DEFAULT_CARDS_RADIO_BUTTON_SUBTITLE_TAG + index),
        color = DomColor.text300,
        maxLines = 2,
        style = DomTextStyle.bodyBody1,
    )
}

/**
 * Shows the card title in bold with the same colour and two-line cap as the expiration line,
 * tagged with the title prefix plus index.
 */
@Composable
fun CardTitle(
    title: String,
    index: Int = 0,
) {
    Text(
        text = title,
        modifier = Modifier
            .testTag(DEFAULT_CARDS_RADIO_BUTTON_TITLE_TAG + index),
        color = DomColor.text300,
        maxLines = 2,
        style = DomTextStyle.bodyBody1Bold,
    )
}

/**
 * Preview rendered in both light and dark themes and left out of the coverage report.
 */
@Composable
@PreviewLightDark
@ExcludeFromJacocoGeneratedReport
fun DefaultSavedCardsRadioButtonCellPreview() {
    // Named and positional arguments are mixed. The four unnamed values after expirationYear, and
    // the final string, fill the next constructor parameters in declaration order.
    val savedCard =
        SavedCustomerCard(
            id = "111",
            billingZip = "12323",
            cardType = AcceptableCard.AMEX,
            cardInfo = CardInfo.AMEX,
            expirationMonth = 2,
            expirationYear = 2029,
            false,
            false,
            null,
            null,
            "2399",
        )
    // selected and shouldPromptSecurityCode are both true, so the preview shows the CVV prompt
    // expanded.
    val cardItemState =
        SelectableCardItemState(
            enabled = true,
            savedCustomerCard = savedCard,
            selected = true,
            shouldPromptSecurityCode = true,
        )
    // No-op actions, so taps and edits in the preview change nothing.
    val cardItemActionState =
        SelectableCardItemActionState(
            onStateChanged = {},
        )
    // Index 0 gives tags such as "savedCardsRadioButtonCvv0". The empty lambdas leave the
    // preview's CVV value fixed even when typed into.
    DefaultSavedCardRadioButtonCell(
        state = cardItemState,
        actionState = cardItemActionState,
        indexPosition = 0,
        onStateChanged = {},
        onFocusLost = {},
    )
}
