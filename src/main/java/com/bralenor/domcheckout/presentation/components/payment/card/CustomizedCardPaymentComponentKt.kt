/*
 * Renders the card payment form for both adding a new card and editing a saved one, wrapping the
 * shared CardPaymentComponent with extra sections chosen from CardInfoFormState. The component
 * keeps no form state of its own. Each toggle or keystroke builds a copy of the incoming state and
 * hands it to action.onStateChanged, so the caller must pass the updated state back before the
 * screen changes. Edit mode adds a return row, a title and save/delete buttons. Logged-in users
 * adding a card get a save-for-future opt-in, which in turn reveals the nickname and primary-card
 * controls. A tip section is appended only when all four tip inputs are supplied, and every
 * preview seeds CMS text through setupStrings before composing.
 */
package com.bralenor.domcheckout.presentation.components.payment.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.tip.PreTipItem
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.TipComponentContentV2
import com.bralenor.domcheckout.presentation.components.payment.CardChargeDateDisclaimer
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * These tags are suffixed with sdkVersionOffset so tests can find each
 * element; renaming one breaks lookups that use it.
 */
const val CUSTOMIZED_CARD_NICKNAME_TAG = "CustomizedCardNicknameTag"
const val CUSTOMIZED_CARD_SAVE_DELETE_CARD_TAG = "CustomizedCardSaveDeleteCardTag"
const val CUSTOMIZED_CARD_SAVE_BUTTON_TAG = "CustomizedCardSaveButtonTag"
const val CUSTOMIZED_CARD_MAKE_PRIMARY_CARD_ROW_TAG = "CustomizedCardMakePrimaryCardRowTag"
const val CUSTOMIZED_CARD_MAKE_PRIMARY_CARD_TEXT_TAG = "CustomizedCardMakePrimaryCardTextTag"
const val CUSTOMIZED_CARD_MAKE_PRIMARY_CARD_TOGGLE_TAG = "CustomizedCardMakePrimaryCardToggleTag"
const val CUSTOMIZED_CARD_RETURN_ROW_TAG = "CustomizedCardReturnRowTag"
const val CUSTOMIZED_CARD_RETURN_ICON_TAG = "CustomizedCardReturnIconTag"
const val CUSTOMIZED_CARD_RETURN_BUTTON_TAG = "CustomizedCardReturnButtonTag"
const val CUSTOMIZED_CARD_EDITING_CARD_ROW_TAG = "CustomizedCardEditingCardRowTag"
const val CUSTOMIZED_CARD_EDITING_CARD_TYPE_TAG = "CustomizedCardEditingCardTypeTag"
const val CUSTOMIZED_CARD_EDITING_CARD_TITLE_TAG = "CustomizedCardEditingCardTitleTag"
const val CUSTOMIZED_CARD_SAVE_CARD_FOR_FUTURE_ROW_TAG = "CustomizedCardSaveCardForFutureRowTag"
const val CUSTOMIZED_CARD_SAVE_CARD_FOR_FUTURE_TEXT_TAG = "CustomizedCardSaveCardForFutureTextTag"
const val CUSTOMIZED_CARD_SAVE_CARD_FOR_FUTURE_TOGGLE_TAG = "CustomizedCardSaveCardForFutureToggle"

/**
 * Passed as the content description of the back arrow icon in CreateReturnButton; the clickable
 * row around it also holds the visible return label.
 */
private const val EMPTY_CONTENT_DESCRIPTION = ""
/**
 * Used as the outline width of the delete button in CreateEditCardButtons.
 */
private val BORDER_SIZE = 2.dp
/**
 * Aliases the border width, so changing BORDER_SIZE also changes the spinner stroke in both edit
 * buttons.
 */
private val CIRCULAR_PROGRESS_STROKE = BORDER_SIZE
/**
 * Edge length of the progress spinner built by getLoadingForSaveCard and getLoadingForDeleteCard.
 */
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * Preview of adding a card while logged out: isUserLoggedIn is false, so the save-for-future
 * opt-in, which needs a logged-in user, stays hidden.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun AddCardPaymentComponentNotLoggedInCAPreview() {
    // Runs before composing so the cmsString lookups inside the component find text registered for
    // their keys.
    setupStrings()
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            isUserLoggedIn = false,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun AddCardPaymentComponentNotLoggedInUSPreview() {
    setupStrings()
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            isUserLoggedIn = false,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
    )
}

/**
 * Logged-in add-card preview: with isUserLoggedIn true, the save-for-future opt-in shows whenever
 * state.isEdit is false.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun AddCardPaymentComponentLoggedInCAPreview() {
    setupStrings()
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            isUserLoggedIn = true,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun AddCardPaymentComponentLoggedInUSPreview() {
    setupStrings()
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            isUserLoggedIn = true,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
    )
}

/**
 * Logged-out preview that passes all four tip arguments, so the tip block below the disclaimer can
 * render if the TipUIState allows the V2 layout.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun AddCardPaymentComponentNotLoggedInWithTipPreview() {
    setupStrings()
    val tipData = TipData(
        10.00,
        false,
        listOf(
            PreTipItem(1.0, 1),
            PreTipItem(2.0, 2),
            PreTipItem(3.0, 3),
            PreTipItem(4.0, 4),
            PreTipItem(5.0, 5),
        ),
        10,
    )
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            isUserLoggedIn = false,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
        tipUIState = TipUIState(tipData, null, null, null, arrayListOf(), true),
        tipActionState = TipActionState({}, {}, {}, { true }),
        selectedTipData = tipData,
        onGetValidPrice = { _, _ -> },
    )
}

/**
 * Same tip setup as the previous preview, but with PaymentMethodItem.COPY_AND_PAY, which is
 * forwarded to CardPaymentComponent instead of the CREDIT_CARD default.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun AddCardPaymentCopyAndPayNotLoggedInWithTipPreview() {
    setupStrings()
    val tipData = TipData(
        10.00,
        false,
        listOf(
            PreTipItem(1.0, 1),
            PreTipItem(2.0, 2),
            PreTipItem(3.0, 3),
            PreTipItem(4.0, 4),
            PreTipItem(5.0, 5),
        ),
        10,
    )
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            isUserLoggedIn = false,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
        paymentMethod = PaymentMethodItem.COPY_AND_PAY,
        tipUIState = TipUIState(tipData, null, null, null, arrayListOf(), true),
        tipActionState = TipActionState({}, {}, {}, { true }),
        selectedTipData = tipData,
        onGetValidPrice = { _, _ -> },
    )
}

/**
 * Edit-mode preview with a saved AMEX card in editingCard and a verified, logged-in account.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EditCardPaymentComponentPreview() {
    setupStrings()
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            editingCard = SavedCustomerCard(
                "111", "12323", AcceptableCard.AMEX, CardInfo.AMEX, 2, 2029, false, false, null, null, "2399",
            ),
            accountVerified = true,
            isUserLoggedIn = true,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
    )
}

/**
 * Edit-mode preview rendered with the COPY_AND_PAY payment method.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EditCopyAndPayComponentPreview() {
    setupStrings()
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            editingCard = SavedCustomerCard(
                "111", "12323", AcceptableCard.AMEX, CardInfo.AMEX, 2, 2029, false, false, null, null, "2399",
            ),
            accountVerified = true,
            isUserLoggedIn = true,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
        paymentMethod = PaymentMethodItem.COPY_AND_PAY,
    )
}

/**
 * Edit-mode preview that also supplies the tip inputs, showing the edit buttons, disclaimer and
 * tip block together.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EditCardPaymentComponentWithTipPreview() {
    setupStrings()
    val tipData = TipData(
        10.00,
        false,
        listOf(
            PreTipItem(1.0, 1),
            PreTipItem(2.0, 2),
            PreTipItem(3.0, 3),
            PreTipItem(4.0, 4),
            PreTipItem(5.0, 5),
        ),
        10,
    )
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            editingCard = SavedCustomerCard(
                "111", "12323", AcceptableCard.AMEX, CardInfo.AMEX, 2, 2029, false, false, null, null, "2399",
            ),
            accountVerified = true,
            isUserLoggedIn = true,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
        tipUIState = TipUIState(tipData, null, null, null, arrayListOf(), true),
        tipActionState = TipActionState({}, {}, {}, { true }),
        selectedTipData = tipData,
        onGetValidPrice = { _, _ -> },
    )
}

/**
 * Edit-mode preview combining COPY_AND_PAY with the tip inputs.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EditCardPaymentCopyAndPayWithTipPreview() {
    setupStrings()
    val tipData = TipData(
        10.00,
        false,
        listOf(
            PreTipItem(1.0, 1),
            PreTipItem(2.0, 2),
            PreTipItem(3.0, 3),
            PreTipItem(4.0, 4),
            PreTipItem(5.0, 5),
        ),
        10,
    )
    CustomizedCardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            cardNickname = "My Card",
            editingCard = SavedCustomerCard(
                "111", "12323", AcceptableCard.AMEX, CardInfo.AMEX, 2, 2029, false, false, null, null, "2399",
            ),
            accountVerified = true,
            isUserLoggedIn = true,
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        sdkVersionOffset = 0,
        paymentMethod = PaymentMethodItem.COPY_AND_PAY,
        tipUIState = TipUIState(tipData, null, null, null, arrayListOf(), true),
        tipActionState = TipActionState({}, {}, {}, { true }),
        selectedTipData = tipData,
        onGetValidPrice = { _, _ -> },
    )
}

/**
 * Stacks up to five sections in a Column, each gated by AnimatedVisibility on state flags, so
 * sections animate in and out rather than popping. Trace for a logged-in user adding a card:
 * isEdit=false and saveCardToggle=false show only the card form, the opt-in and the disclaimer.
 * Flipping the opt-in sends state.copy(saveCardToggle = true). Once the caller recomposes with
 * that state, the nickname and primary-card block appears. With isEdit=true the opt-in hides,
 * while the return row, nickname block and edit buttons all show.
 */
@Composable
fun CustomizedCardPaymentComponent(
    state: CardInfoFormState,
    action: CardPaymentActionState,
    sdkVersionOffset: Int = 0,
    tipUIState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    selectedTipData: TipData? = null,
    onGetValidPrice: ((Double?, Validation?) -> Unit)? = null,
    domCardTypeIconResId: String? = null,
    hideCardholderNameField: Boolean = false,
    paymentMethod: PaymentMethodItem? = PaymentMethodItem.CREDIT_CARD,
) {
    // Captured here and handed to TipComponentContentV2 so the tip input can act on the screen's
    // focus.
    val focusManager = LocalFocusManager.current
    // Remembered so the value survives recomposition; it is shared with TipComponentContentV2
    // rather than read here.
    val tipValidation = remember { mutableStateOf<Int?>(null) }
    // Starts true and, like tipValidation, is only passed through to the tip content.
    val isTipValid = remember { mutableStateOf(true) }
    Column {
        AnimatedVisibility(visible = state.isEdit) {
            // Makes the return row and title a traversal group, so accessibility services move
            // through them as a unit before reaching the form below.
            Column(modifier = Modifier.semantics { isTraversalGroup = true }) {
                Spacer(modifier = Modifier.height(DomSize.regular))
                CreateReturnButton(sdkVersionOffset, action.onReturnButtonClicked)
                EditingCardTitle(state.cardTitle, sdkVersionOffset)
            }
        }
        // A null paymentMethod falls back to CREDIT_CARD here, so passing null explicitly behaves
        // the same as using the default.
        CardPaymentComponent(
            state,
            action,
            index = sdkVersionOffset,
            paymentMethodItem = paymentMethod ?: PaymentMethodItem.CREDIT_CARD,
        )
        AnimatedVisibility(
            visible = !state.isEdit && state.isUserLoggedIn,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            // The lambda gets the new switch value and reports a full state copy with the second
            // argument null; the switch shows the new value only after the caller supplies updated
            // state.
            CreateOptInSaveTheCardForFutureOrder(state.saveCardToggle, sdkVersionOffset) {
                action.onStateChanged(state.copy(saveCardToggle = it), null)
            }
        }
        AnimatedVisibility(
            visible = state.isEdit || state.isUserLoggedIn && state.saveCardToggle,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            Column {
                CreateCardNicknameInput(state, action, sdkVersionOffset)
                // Reports changes the same way as the opt-in above, copying state with only
                // saveAsPrimaryCardToggle replaced.
                CreateOptInMakePrimaryCard(state.saveAsPrimaryCardToggle, sdkVersionOffset) {
                    action.onStateChanged(state.copy(saveAsPrimaryCardToggle = it), null)
                }
            }
        }
        AnimatedVisibility(
            visible = state.isEdit,
            modifier = Modifier.padding(top = DomSize.regular),
        ) {
            // Converts the delete and update request states into booleans with isLoading, so each
            // button's spinner follows its own request.
            CreateEditCardButtons(
                state.deleteCardRequestState.isLoading(),
                state.updateCardRequestState.isLoading(),
                sdkVersionOffset,
                action.onDeleteCardClicked,
                action.onSaveCardClicked,
            )
        }
        // Composed in every mode, between the edit buttons and the tip section.
        CardChargeDateDisclaimer(domCardTypeIconResId, hideCardholderNameField)
        // The tip section is shown only for the V2 tip UI and when every tip input is present.
        tipUIState?.takeIf { it.shouldUseV2 }?.let { tipState ->
            tipActionState?.let { tipActions ->
                selectedTipData?.let { tipData ->
                    onGetValidPrice?.let { getValidPrice ->
                        Spacer(modifier = Modifier.height(DomSize.regular))
                        // The divider and spacers separate the tip block from the card form and
                        // appear only when the tip content does.
                        HorizontalDivider()
                        Spacer(modifier = Modifier.height(DomSize.small))
                        // Receives the remembered validation and validity holders from this
                        // component, so they persist while the tip section stays composed.
                        TipComponentContentV2(
                            tipState,
                            tipActions,
                            tipData,
                            getValidPrice,
                            tipValidation,
                            focusManager,
                            isTipValid,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the save and delete buttons for edit mode. Each button's spinner state comes from a
 * helper that returns null when idle. enabled is fixed at true, so both buttons stay enabled
 * whatever the loading flags are. Taps go straight to the callbacks without any check here.
 */
@Composable
fun CreateEditCardButtons(
    isDeleting: Boolean,
    isSaving: Boolean,
    sdkVersionOffset: Int = 0,
    onDeleteClicked: () -> Unit,
    onSaveCardClicked: () -> Unit,
) {
    Column {
        // Gives a white spinner while saving, to contrast with the red filled save button; null
        // leaves the button without a spinner.
        val isLoading = getLoadingForSaveCard(isSaving)
        RoundedButton(
            RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.SAVE),
                enabled = true,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                circularProgressBarIsActive = isLoading,
            ),
            RoundedButtonActionState { onSaveCardClicked() },
            modifier = Modifier.testTag(CUSTOMIZED_CARD_SAVE_BUTTON_TAG + sdkVersionOffset),
        )
        Spacer(modifier = Modifier.height(DomSize.small))

        // Gives a red spinner while deleting, matching the delete button's red border, text and
        // trash icon on its plain background.
        val isDeletingButton = getLoadingForDeleteCard(isDeleting)
        RoundedButton(
            RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.DELETE_CARD),
                enabled = true,
                containerColor = DomColor.regularPrimaryBackground,
                borderColor = DomColor.red,
                borderSize = BORDER_SIZE,
                style = DomTextStyle.labelLabel2,
                contentColor = DomColor.red,
                buttonIcon = R.drawable.dom_cart_trash_can_icon_new,
                buttonIconTint = DomColor.red,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                circularProgressBarIsActive = isDeletingButton,
            ),
            RoundedButtonActionState { onDeleteClicked() },
            modifier = Modifier.testTag(CUSTOMIZED_CARD_SAVE_DELETE_CARD_TAG + sdkVersionOffset)
                .padding(bottom = DomSize.regular),
        )
    }
}

/**
 * The whole row is toggleable with Role.Switch, so tapping the label or the switch reports the new
 * value through onSwitchToggle. The ToggleButton is hidden from accessibility, so screen readers
 * announce one switch for the row, not two controls. The label gets weight(1f), so a long text
 * wraps in the remaining width instead of pushing the toggle off the row.
 */
@Composable
fun CreateOptInSaveTheCardForFutureOrder(
    isSwitchToggledOn: Boolean,
    sdkVersionOffset: Int = 0,
    onSwitchToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .toggleable(value = isSwitchToggledOn, role = Role.Switch, onValueChange = { onSwitchToggle(it) })
            .testTag(CUSTOMIZED_CARD_SAVE_CARD_FOR_FUTURE_ROW_TAG + sdkVersionOffset),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.SAVE_CARD_FOR_FUTURE_ORDER),
            modifier = Modifier.weight(1f).padding(end = DomSize.small)
                .testTag(CUSTOMIZED_CARD_SAVE_CARD_FOR_FUTURE_TEXT_TAG + sdkVersionOffset),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1,
        )
        ToggleButton(
            Modifier.semantics { hideFromAccessibility() }
                .testTag(CUSTOMIZED_CARD_SAVE_CARD_FOR_FUTURE_TOGGLE_TAG + sdkVersionOffset),
            ToggleButtonState(true, isSwitchToggledOn),
            ToggleButtonAction { onSwitchToggle(it) },
        )
    }
}

/**
 * Follows the same single-switch row pattern as the save-for-future opt-in. Here the label has no
 * weight, so SpaceBetween alone places the toggle at the far end.
 */
@Composable
fun CreateOptInMakePrimaryCard(
    isSwitchToggledOn: Boolean,
    sdkVersionOffset: Int = 0,
    onSwitchToggle: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .toggleable(value = isSwitchToggledOn, role = Role.Switch, onValueChange = { onSwitchToggle(it) })
            .testTag(CUSTOMIZED_CARD_MAKE_PRIMARY_CARD_ROW_TAG + sdkVersionOffset),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.SAVE_AS_PRIMARY_CARD),
            modifier = Modifier.testTag(CUSTOMIZED_CARD_MAKE_PRIMARY_CARD_TEXT_TAG + sdkVersionOffset),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1,
        )
        ToggleButton(
            Modifier.semantics { hideFromAccessibility() }
                .testTag(CUSTOMIZED_CARD_MAKE_PRIMARY_CARD_TOGGLE_TAG + sdkVersionOffset),
            ToggleButtonState(true, isSwitchToggledOn),
            ToggleButtonAction { onSwitchToggle(it) },
        )
    }
}

/**
 * Shows the optional nickname field as a single line capped at 20 characters. A null cardNickname
 * is shown as an empty field. Each change reports a state copy with the whole new text as
 * cardNickname, and focus changes are ignored. The trailing spacer separates the field from the
 * primary-card row that follows it.
 */
@Composable
fun CreateCardNicknameInput(
    state: CardInfoFormState,
    action: CardPaymentActionState,
    sdkVersionOffset: Int = 0,
) {
    // May be null when no software keyboard controller is available, hence the safe call in the
    // keyboard action.
    val keyboardController = LocalSoftwareKeyboardController.current

    GenericInput(
        GenericInputState(
            text = state.cardNickname ?: "",
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            maxCharacters = 20,
            maxLine = 1,
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            hint = cmsString(DOMCMSEnumKeys.CARD_NICKNAME),
            fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
        ),
        GenericInputActionState(
            onInputChanged = { action.onStateChanged(state.copy(cardNickname = it), null) },
            onFocusChanged = { },
        ),
        modifier = Modifier.testTag(CUSTOMIZED_CARD_NICKNAME_TAG + sdkVersionOffset),
    )
    Spacer(modifier = Modifier.height(DomSize.small))
}

/**
 * Makes the whole row, icon and label, one click target with Role.Button, so screen readers
 * announce a single button that runs onReturnButtonClick.
 */
@Composable
fun CreateReturnButton(
    sdkVersionOffset: Int,
    onReturnButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(role = Role.Button) { onReturnButtonClick() }
            .testTag(CUSTOMIZED_CARD_RETURN_ROW_TAG + sdkVersionOffset),
    ) {
        Icon(
            painter = painterResource(com.bralenor.domcheckout.R.drawable.dom_ic_arrow_back),
            contentDescription = EMPTY_CONTENT_DESCRIPTION,
            modifier = Modifier.testTag(CUSTOMIZED_CARD_RETURN_ICON_TAG + sdkVersionOffset),
            tint = DomColor.blue,
        )
        Text(
            modifier = Modifier.padding(top = DomSize.minimal)
                .testTag(CUSTOMIZED_CARD_RETURN_BUTTON_TAG + sdkVersionOffset),
            text = cmsString(DOMCMSEnumKeys.RETURN),
            color = DomColor.blue,
            style = DomTextStyle.bodyBody2Bold,
        )
    }
}

/**
 * Shows the CMS "editing" label next to the given text. mergeDescendants joins both Text nodes
 * into one accessibility node, so they are read as one phrase.
 */
@Composable
fun EditingCardTitle(
    cardType: String,
    sdkVersionOffset: Int = 0,
) {
    Row(
        modifier = Modifier.testTag(CUSTOMIZED_CARD_EDITING_CARD_ROW_TAG + sdkVersionOffset)
            .padding(top = DomSize.regular)
            .semantics(mergeDescendants = true) {},
    ) {
        Text(
            modifier = Modifier.testTag(CUSTOMIZED_CARD_EDITING_CARD_TITLE_TAG + sdkVersionOffset),
            text = cmsString(DOMCMSEnumKeys.EDITING),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
        Spacer(modifier = Modifier.width(DomSize.tiny))
        Text(
            modifier = Modifier.testTag(CUSTOMIZED_CARD_EDITING_CARD_TYPE_TAG + sdkVersionOffset),
            text = cardType,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )
    }
}

/**
 * Returns null when isLoading is false. When true, it returns a white spinner 32 dp across with a
 * 2 dp stroke, which CreateEditCardButtons passes as circularProgressBarIsActive for the save
 * button.
 */
private fun getLoadingForSaveCard(isLoading: Boolean): CircularProgressBarState? {
    var result: CircularProgressBarState? = null
    if (isLoading) {
        result = CircularProgressBarState(
            color = DomColor.white,
            modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE),
            strokeWidth = CIRCULAR_PROGRESS_STROKE,
        )
    }
    return result
}

/**
 * Same shape as the save helper but red: isLoading=true gives a red 32 dp spinner with a 2 dp
 * stroke, and false gives null.
 */
private fun getLoadingForDeleteCard(isLoading: Boolean): CircularProgressBarState? {
    var result: CircularProgressBarState? = null
    if (isLoading) {
        result = CircularProgressBarState(
            color = DomColor.red,
            modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE),
            strokeWidth = CIRCULAR_PROGRESS_STROKE,
        )
    }
    return result
}

/**
 * Registers preview text for the CMS keys the form, toggles, return row and tip section read
 * through cmsString; only the previews in this file call it.
 */
private fun setupStrings() {
    setCMSString(DOMCMSEnumKeys.CARD_HOLDER, "Card Holder")
    setCMSString(DOMCMSEnumKeys.DEBIT_OR_CREDIT_CARD_NUMBER, "Debit or Credit Card Number")
    setCMSString(DOMCMSEnumKeys.EXPIRATION_DATE_MONTH_YEAR, "Expiration date")
    setCMSString(DOMCMSEnumKeys.CVV, "CVV")
    setCMSString(DOMCMSEnumKeys.BILLING_ZIP_CODE, "Billing Zip Code")
    setCMSString(DOMCMSEnumKeys.CARD_NICKNAME, "Nick name")
    setCMSString(DOMCMSEnumKeys.DELETE_CARD, "Delete Card")
    setCMSString(DOMCMSEnumKeys.SAVE_AS_PRIMARY_CARD, "Save as Primary Card")
    setCMSString(DOMCMSEnumKeys.FEELING_GENEROUS_ADD_TIP, "Feeling Generous? Add a Tip")
    setCMSString(DOMCMSEnumKeys.CUSTOM_TIP, "Custom Tip")
    setCMSString(DOMCMSEnumKeys.NO_TIP, "No Tip")
    setCMSString(DOMCMSEnumKeys.EDIT, "Editing")
    setCMSString(DOMCMSEnumKeys.RETURN, "Return")
    setCMSString(DOMCMSEnumKeys.SAVE_CARD_FOR_FUTURE_ORDER, "Save Card for Future Order")
}
