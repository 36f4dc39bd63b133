/*
 * Gathers the callbacks a payment section reports through: payment method choice, saved card
 * selection and security code edits, new and edited card form changes and focus loss, card delete
 * and save, and wallet button taps. It holds only function values, so all behaviour comes from
 * whoever builds it.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.domain.models.PaymentMethodItem

/**
 * Only onSelectedCardClicked and onAddNewCardClicked are var, so they can be swapped after
 * construction. Only onAutofillCard has a default, a no-op ignoring both arguments, so callers may
 * omit it. The two form-state callbacks take a nullable validation type.
 */
data class PaymentActionState(
    val onSelectedPaymentMethod: (PaymentMethodItem) -> Unit,
    val onCvvInfoClicked: () -> Unit,
    val onBillingZipCodeInfoClicked: () -> Unit,
    var onSelectedCardClicked: (SavedCustomerCard) -> Unit,
    var onAddNewCardClicked: () -> Unit,
    val onSecurityCodeChanged: (SavedCustomerCard) -> Unit,
    val onSecurityCodeFocusLost: (CardValidationType) -> Unit,
    val clearSecurityCode: () -> Unit,
    val showSecurityCodeErrorMessage: (Boolean) -> Unit,
    val onStateChanged: (state: CardInfoFormState, validation: CardValidationType?) -> Unit,
    val onEditingCardStateChanged: (state: CardInfoFormState, validation: CardValidationType?) -> Unit,
    val onFocusLost: (validation: CardValidationType) -> Unit,
    val onEditingFocusLost: (validation: CardValidationType) -> Unit,
    val onDeleteCardClicked: () -> Unit,
    val onSaveCardClicked: () -> Unit,
    val onPaypalButtonClicked: () -> Unit,
    val onVenmoButtonClicked: () -> Unit,
    val onCashAppButtonClicked: () -> Unit,
    val onPazeButtonClicked: () -> Unit,
    val onAutofillCard: (paymentId: String, paymentCardType: CardValidationType) -> Unit = { _, _ -> },
    val onGooglePayButtonClicked: () -> Unit,
)
