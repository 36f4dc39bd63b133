/*
 * Renders a card payment form as a Compose column: a cardholder field (only for COPY_AND_PAY),
 * then card number, expiration date and CVV side by side, billing zip code, a charge-date
 * disclaimer and, when all tip inputs are given, a tip section. The composable keeps no copy of
 * the field values. Each field shows its value from the CardInfoFormState passed in, and each edit
 * calls action.onStateChanged with a copy of that state plus the CardValidationType of the edited
 * field, so new text appears only once the caller passes an updated state back. Losing focus calls
 * action.onFocusLost for that field, and autofilled text goes to action.onAutofillCard instead of
 * straight into the state. Length limits and masks come from state.cardInfo when it is present,
 * and the zip field's keyboard settings come from state.zipCodeConfiguration through the two
 * private mapping extensions at the end.
 */
package com.bralenor.domcheckout.presentation.components.payment.card

import androidx.compose.ui.text.input.KeyboardCapitalization
import com.bralenor.domconfiguration.domain.model.CapitalizationType
import com.bralenor.domconfiguration.domain.model.InputType
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.tip.PreTipItem
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.TipComponentContentV2
import com.bralenor.domcheckout.presentation.components.payment.CardChargeDateDisclaimer
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.domain.model.ZipCodeConfiguration
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import java.util.ArrayList

/**
 * The tip section appears only when all four tip parameters are non-null and
 * tipUiState.shouldUseV2 is true. index is appended to most test tags so several instances on one
 * screen get distinct tags. The default paymentMethodItem CREDIT_CARD leaves out the cardholder
 * field.
 */
@Composable
fun CardPaymentComponent(
    state: CardInfoFormState,
    action: CardPaymentActionState,
    tipUiState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    onTipAmountSelected: ((Double?, Validation?) -> Unit)? = null,
    index: Int = 0,
    disclaimerText: String? = null,
    showDisclaimer: Boolean = false,
    paymentMethodItem: PaymentMethodItem = PaymentMethodItem.CREDIT_CARD
) {

    // Used only by the zip field's Done action to hide the keyboard; it can be null, hence the
    // safe call there.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each field's Next action uses this to move focus to the following field.
    val focusManager = LocalFocusManager.current

    // The upper bound of cardInfo.cardRange becomes the card number's maxCharacters, e.g. an upper
    // of 16 gives 16; with no cardInfo or range it falls back to MAX_CHARACTERS (10000).
    val maxLengthCardNumber = state.cardInfo?.cardRange?.upper ?: MAX_CHARACTERS

    // A masked CVV gets the 10000 limit, because its text is turned into the new CVV by
    // resolveMaskedFieldEdit below. Otherwise cardInfo.codeSize applies, e.g. 3 gives 3, and with
    // no cardInfo the limit is 4.
    val maxLengthCvvNumber = if (state.isMaskedCvv) {
        MAX_CHARACTERS
    } else {
        state.cardInfo?.codeSize ?: 4
    }

    // Read once here and set as the expiration field's contentDescription, separate from its
    // visible hint.
    val labelExpirationDate = cmsString(DOMCMSEnumKeys.EXPIRATION_DATE)

    // A second reference to the same LocalFocusManager, handed only to the tip component.
    val tipFocusManager = LocalFocusManager.current
    // Remembered for this composition and passed to TipComponentContentV2, so the selected tip and
    // its validity survive recomposition; both are created even when the tip section is hidden.
    val selectedTipAmount = remember { mutableStateOf<Int?>(null) }
    val isTipAmountValid = remember { mutableStateOf(true) }

    // The column's tag becomes e.g. "paymentMethodDebitOrCreditTag0" for index 0.
    Column(
        modifier = Modifier
            .padding(top = DomSize.regular)
            .testTag(PAYMENT_METHOD_DEBIT_OR_CREDIT_TAG + index)
    ) {

        // Only COPY_AND_PAY asks for the cardholder name; every other payment method starts at the
        // card number.
        if (paymentMethodItem == PaymentMethodItem.COPY_AND_PAY) {
            // The cardholder field allows up to 40 characters on one line, is not required, and is
            // disabled while state.isEdit is true.
            GenericInput(
                data = GenericInputState(
                    text = state.cardHolder,
                    errorInfo = state.errorInfo[CardValidationType.CARD_HOLDER],
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    maxCharacters = 40,
                    maxLine = 1,
                    hint = cmsString(DOMCMSEnumKeys.CARD_HOLDER),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    enabled = state.isEdit.not(),
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED
                ),
                action = GenericInputActionState(
                    onFocusChanged = {
                        if (!it) {
                            // Only losing focus (it == false) is reported; gaining focus does
                            // nothing.
                            action.onFocusLost(CardValidationType.CARD_HOLDER)
                        }
                    },
                    onInputChanged = { value ->
                        action.onStateChanged(
                            state.copy(cardHolder = value),
                            CardValidationType.CARD_HOLDER
                        )
                    }
                ),
                modifier = Modifier
                    .testTag(CHECKOUT_CARD_HOLDER_TAG + index)
                    .semantics {
                        // The content type lets autofill offer a full name. onAutofillText sends
                        // the text to onAutofillCard with the field's type and returns true to
                        // mark the fill as handled.
                        contentType = ContentType.PersonFullName
                        onAutofillText {
                            action.onAutofillCard(it.text, CardValidationType.CARD_HOLDER)
                            true
                        }
                    },
            )

            Spacer(Modifier.height(DomSize.regular))

        }

        // The number field uses cardInfo.displayFormat as its mask when known, else the generic
        // CARD_NUMBER mask. Its trailing brand icon is drawn only when cardInfo.cardIcon is
        // non-null, and the field is disabled while state.isEdit is true.
        GenericInput(
            data = GenericInputState(
                text = state.cardNumber,
                errorInfo = state.errorInfo[CardValidationType.CARD_NUMBER],
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next,
                maxCharacters = maxLengthCardNumber,
                maxLine = 1,
                trailingIcon = {
                    state.cardInfo?.cardIcon?.let { cardIcon ->
                        Image(
                            painter = painterResource(cardIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = DomSize.regular)
                                .testTag(PAYMENT_METHOD_CARD_ICON_TAG + index)
                        )
                    }
                },
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                ),
                enabled = state.isEdit.not(),
                fieldRequiredState = FieldRequiredState.REQUIRED,
                hint = cmsString(DOMCMSEnumKeys.DEBIT_OR_CREDIT_CARD_NUMBER).requiredField(),
                mask = state.cardInfo?.displayFormat ?: GenericInputMask.CARD_NUMBER,
            ),

            action = GenericInputActionState(
                onInputChanged = { value ->
                    action.onStateChanged(
                        state.copy(cardNumber = value),
                        CardValidationType.CARD_NUMBER
                    )
                },
                onFocusChanged = {
                    if (!it) {
                        action.onFocusLost(CardValidationType.CARD_NUMBER)
                    }
                }
            ),
            modifier = Modifier
                .testTag(CHECKOUT_CARD_NUMBER_TAG + index)
                .semantics {
                    // Autofill works as for the cardholder: the card number goes to onAutofillCard
                    // instead of into the state directly.
                    contentType = ContentType.CreditCardNumber
                    onAutofillText {
                        action.onAutofillCard(it.text, CardValidationType.CARD_NUMBER)
                        true
                    }
                },
        )

        Spacer(Modifier.height(DomSize.regular))

        // Each of the two boxes below has weight 1f, so expiration and CVV split the row width
        // equally on either side of the spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Box(modifier = Modifier.weight(1f)) {
                // No maxCharacters or enabled is passed here, so the field relies on
                // GenericInputState defaults. Unlike the number and holder fields, its enabled
                // state is not tied to state.isEdit, and the MM/YY mask shapes the input.
                GenericInput(
                    data = GenericInputState(
                        text = state.cardExpirationDate,
                        errorInfo = state.errorInfo[CardValidationType.EXPIRATION_DATE],
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Next,
                        maxLine = 1,
                        hint = cmsString(DOMCMSEnumKeys.EXPIRATION_DATE_MONTH_YEAR).requiredField(),
                        mask = GenericInputMask.DATE_MM_YY,
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Next) }
                        ),
                        fieldRequiredState = FieldRequiredState.REQUIRED
                    ),
                    action = GenericInputActionState(
                        onFocusChanged = {
                            if (!it) {
                                action.onFocusLost(CardValidationType.EXPIRATION_DATE)
                            }
                        },
                        onInputChanged = { value ->
                            action.onStateChanged(
                                state.copy(cardExpirationDate = value),
                                CardValidationType.EXPIRATION_DATE
                            )
                        },
                    ),
                    modifier = Modifier
                        .testTag(CHECKOUT_CARD_EXPIRATION_DATE_TAG + index)
                        .semantics {
                            // The CMS label read at the top is the accessibility description, so
                            // screen readers get it instead of the hint text alone.
                            contentDescription = labelExpirationDate
                            contentType = ContentType.CreditCardExpirationDate
                            onAutofillText {
                                action.onAutofillCard(it.text, CardValidationType.EXPIRATION_DATE)
                                true
                            }
                        },
                )
            }

            Spacer(Modifier.width(DomSize.regular))

            Box(modifier = Modifier.weight(1f)) {
                // enabled is true, so the CVV can still be typed in edit mode. The hint prefers
                // cardInfo.codeType, and only the CMS CVV fallback gets the required marker. The
                // help icon's tag has no index suffix, so every instance shares it.
                GenericInput(
                    data = GenericInputState(
                        text = state.cardCvvNumber,
                        errorInfo = state.errorInfo[CardValidationType.CVV],
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Next,
                        maxCharacters = maxLengthCvvNumber,
                        maxLine = 1,
                        hint = state.cardInfo?.codeType
                            ?: cmsString(DOMCMSEnumKeys.CVV).requiredField(),
                        mask = GenericInputMask.CVV,
                        trailingIcon = {
                            Image(
                                painter = painterResource(R.drawable.dom_help_new),
                                contentDescription = cmsString(DOMCMSEnumKeys.HELP_WITH_CREDIT_CARD_SECURITY),
                                modifier = Modifier
                                    .clickable(
                                        label = "Help with credit card security code",
                                        onClick = { action.onCardCVVInfoClicked() }
                                    )
                                    .padding(end = DomSize.regular)
                                    .testTag(PAYMENT_METHOD_CVV_HELP_ICON_TAG)
                            )
                        },
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Next) }
                        ),
                        enabled = true,
                        fieldRequiredState = FieldRequiredState.REQUIRED
                    ),
                    action = GenericInputActionState(
                        // A masked CVV is resolved here and the raw input is not applied
                        { formattedValue ->
                            if (state.isMaskedCvv) {
                                // The state turns the formatted edit into the new CVV, and
                                // isCvvEdited records that the user changed it. onInputChanged
                                // below skips masked CVVs, so in that case this branch is the only
                                // path that updates the state.
                                val fieldEdited = state.resolveMaskedFieldEdit(formattedValue)
                                action.onStateChanged(
                                    state.copy(cardCvvNumber = fieldEdited, isCvvEdited = true),
                                    CardValidationType.CVV
                                )
                                false
                            } else {
                                // For an unmasked CVV this returns true and leaves the update to
                                // onInputChanged.
                                true
                            }
                        },
                        onInputChanged = { value ->
                            if (!state.isMaskedCvv) {
                                // Guarded so a masked CVV is never overwritten with the raw typed
                                // value.
                                action.onStateChanged(
                                    state.copy(cardCvvNumber = value),
                                    CardValidationType.CVV
                                )
                            }
                        },
                        onFocusChanged = {
                            if (!it) {
                                action.onFocusLost(CardValidationType.CVV)
                            }
                        },
                    ),
                    modifier = Modifier
                        .testTag(CHECKOUT_CARD_CVV_TAG + index)
                        .semantics {
                            contentType = ContentType.CreditCardSecurityCode
                            onAutofillText {
                                action.onAutofillCard(it.text, CardValidationType.CVV)
                                true
                            }
                        },
                )
            }
        }

        Spacer(Modifier.height(DomSize.regular))

        // Keyboard type, capitalization, all-caps and mask all come from
        // state.zipCodeConfiguration. As the last field, its Done action hides the keyboard
        // instead of moving focus.
        GenericInput(
            data = GenericInputState(
                text = state.billingZipCode,
                errorInfo = state.errorInfo[CardValidationType.ZIP_CODE],
                keyboardType = state.zipCodeConfiguration.inputType.toKeyboardType(),
                keyboardCapitalization = state.zipCodeConfiguration.autocapitalizationType.toKeyboardCapitalization(),
                imeAction = ImeAction.Next,
                maxLine = 1,
                textAllCaps = state.zipCodeConfiguration.isTextAllCaps(),
                hint = cmsString(DOMCMSEnumKeys.BILLING_ZIP_CODE).requiredField(),
                mask = GenericInputMask.Custom(state.zipCodeConfiguration.mask),
                trailingIcon = {
                    Image(
                        painter = painterResource(R.drawable.dom_help_new),
                        contentDescription = cmsString(DOMCMSEnumKeys.HELP_WITH_BILLING_ZIP_CODE),
                        modifier = Modifier
                            .clickable(
                                label = "Help with billing zip code",
                                onClick = { action.onBillingZipCodeInfoClicked() }
                            )
                            .padding(end = DomSize.regular)
                            .testTag(PAYMENT_METHOD_ZIP_CODE_HELP_ICON_TAG + index)
                    )
                },
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                fieldRequiredState = FieldRequiredState.REQUIRED
            ),
            action = GenericInputActionState(
                onFocusChanged = {
                    if (!it) {
                        // Blur on the zip field reports ZIP_CODE, the same pattern as the other
                        // fields.
                        action.onFocusLost(CardValidationType.ZIP_CODE)
                    }
                },
                onInputChanged = { value ->
                    action.onStateChanged(
                        state.copy(billingZipCode = value),
                        CardValidationType.ZIP_CODE
                    )
                },
            ),
            modifier = Modifier
                .testTag(CHECKOUT_ZIP_CODE_TAG + index)
                .semantics {
                    // PostalCode lets autofill offer an address zip, which goes through
                    // onAutofillCard like the other fields.
                    contentType = ContentType.PostalCode
                    onAutofillText {
                        action.onAutofillCard(it.text, CardValidationType.ZIP_CODE)
                        true
                    }
                },
        )

        // Always composed; showDisclaimer controls visibility, and disclaimerText may be null.
        CardChargeDateDisclaimer(
            text = disclaimerText,
            visible = showDisclaimer
        )

        // A null tipUiState makes the first check false. If any of the other three tip arguments
        // is null, the tip section is left out with no error.
        if (tipUiState?.shouldUseV2 == true && tipActionState != null && tipData != null && onTipAmountSelected != null) {
            Spacer(modifier = Modifier.height(DomSize.small))
            // The divider and spacers set the tip section apart from the card fields.
            HorizontalDivider()
            Spacer(modifier = Modifier.height(DomSize.regular))

            // The remembered selection and validity holders are passed in, so the tip component
            // reads and writes state owned by this composable.
            TipComponentContentV2(
                tipUiState,
                tipActionState,
                tipData,
                onTipAmountSelected,
                selectedTipAmount,
                tipFocusManager,
                isTipAmountValid
            )
        }

    }
}

/**
 * Preview of the COPY_AND_PAY layout, which includes the cardholder field. All callbacks are
 * no-ops, so typing in the preview changes nothing.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
fun PaymentMethodCopyAndPayTypePreview() {
    // No cardInfo is given, so the limits fall back: card number 10000 characters and CVV 4.
    CardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        index = 0,
        paymentMethodItem = PaymentMethodItem.COPY_AND_PAY
    )
}

/**
 * Preview of the default CREDIT_CARD layout, without the cardholder field or tips.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
fun PaymentMethodDebitOrCreditCardComponentRegularTypePreview() {
    // Only index is passed, so the tip section stays hidden because all tip arguments are null.
    CardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        index = 0,
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
fun PaymentMethodDebitOrCreditCardComponentWithTipsPreview() {
    // The preset pairs match percentages of subTotal, e.g. 15 × 25.99 / 100 = 3.8985, shown as
    // 3.90, and 30% gives 7.797, shown as 7.80.
    val mockTipData = TipData(
        subTotal = 25.99,
        withInThreshold = false,
        preTipList = listOf(
            PreTipItem(3.90, 15),
            PreTipItem(5.20, 20),
            PreTipItem(6.50, 25),
            PreTipItem(7.80, 30)
        ),
        maxPercentageAllowed = 50
    )
    // tipActionState, tipData and onTipAmountSelected are all non-null, so the tip section renders
    // if this TipUIState reports shouldUseV2 as true.
    CardPaymentComponent(
        state = CardInfoFormState(
            cardNumber = "341111597242000",
            cardExpirationDate = "02/24",
            cardCvvNumber = "1234",
            billingZipCode = "33606",
            zipCodeConfiguration = ZipCodeConfiguration()
        ),
        action = CardPaymentActionState({}, {}, {}, { _, _ -> }, {}),
        index = 0,
        tipUiState = TipUIState(
            mockTipData,
            null,
            null,
            null,
            ArrayList(),
            true
        ),
        tipActionState = TipActionState({}, {}, {}, { true }),
        tipData = mockTipData,
        onTipAmountSelected = { _: Double?, _: Validation? -> }
    )
}

/**
 * The store's zip code configuration carries Android input type values; Compose's keyboard takes
 * its own KeyboardType.
 */
private fun InputType.toKeyboardType(): KeyboardType = when (this) {
    // The when has no else branch, so a new InputType entry fails to compile until it is mapped
    // here.
    InputType.NUMBER -> KeyboardType.Number
    InputType.NUMBER_PASSWORD -> KeyboardType.NumberPassword
    InputType.DECIMAL -> KeyboardType.Decimal
    InputType.EMAIL -> KeyboardType.Email
    InputType.PHONE -> KeyboardType.Phone
    InputType.TEXT -> KeyboardType.Text
}

/**
 * Each CapitalizationType maps to the Compose value of the same meaning; NONE and UNSPECIFIED stay
 * distinct. As above, the exhaustive when forces new entries to be mapped.
 */
private fun CapitalizationType.toKeyboardCapitalization(): KeyboardCapitalization = when (this) {
    CapitalizationType.ALL_CHARACTERS -> KeyboardCapitalization.Characters
    CapitalizationType.WORDS -> KeyboardCapitalization.Words
    CapitalizationType.SENTENCES -> KeyboardCapitalization.Sentences
    CapitalizationType.UNSPECIFIED -> KeyboardCapitalization.Unspecified
    CapitalizationType.NONE -> KeyboardCapitalization.None
}

/**
 * The fallback limit when cardInfo gives no card range, or when the CVV is masked.
 */
private const val MAX_CHARACTERS = 10000
/**
 * These tags are public so UI tests can find the fields; most get the index appended, e.g.
 * "CheckoutCardNumber0".
 */
const val CHECKOUT_CARD_NUMBER_TAG = "CheckoutCardNumber"
const val CHECKOUT_CARD_EXPIRATION_DATE_TAG = "CheckoutCardExpirationDate"
const val CHECKOUT_CARD_CVV_TAG = "CheckoutCardCvv"
const val CHECKOUT_ZIP_CODE_TAG = "CheckoutZipcode"
const val CHECKOUT_CARD_HOLDER_TAG = "CheckoutCardHolder"
/**
 * Used without an index suffix, unlike the other tags in this group.
 */
const val PAYMENT_METHOD_CVV_HELP_ICON_TAG = "paymentMethodCvvHelpIconTag"
const val PAYMENT_METHOD_ZIP_CODE_HELP_ICON_TAG = "paymentMethodZipCodeHelpIconTag"
const val PAYMENT_METHOD_CARD_ICON_TAG = "paymentMethodCardIconTag"
const val PAYMENT_METHOD_DEBIT_OR_CREDIT_TAG = "paymentMethodDebitOrCreditTag"
