package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType

/**
 * Bundle of UI callbacks for the payment section. Only onAutofillCard has a default, a no-op, so
 * callers may omit it. onSelectedCardClicked and onAddNewCardClicked are var, so they can be
 * reassigned after construction. Data-class equality compares these lambdas by reference.
 */
data class PaymentActionState(
    val onSelectedPaymentMethod: (String?) -> Unit,
    val onCvvInfoClicked: () -> Unit,
    val onBillingZipCodeInfoClicked: () -> Unit,
    var onSelectedCardClicked: (String) -> Unit,
    var onAddNewCardClicked: () -> Unit,
    val onSecurityCodeChanged: (String) -> Unit,
    val onSecurityCodeFocusLost: (String) -> Unit,
    val clearSecurityCode: () -> Unit,
    val showSecurityCodeErrorMessage: (String) -> Unit,
    val onStateChanged: (field: String, value: String) -> Unit,
    val onEditingCardStateChanged: (field: String, value: String) -> Unit,
    val onFocusLost: (validation: String?) -> Unit,
    val onEditingFocusLost: (validation: String?) -> Unit,
    val onDeleteCardClicked: () -> Unit,
    val onSaveCardClicked: () -> Unit,
    val onPaypalButtonClicked: () -> Unit,
    val onVenmoButtonClicked: () -> Unit,
    val onCashAppButtonClicked: () -> Unit,
    val onPazeButtonClicked: () -> Unit,
    val onAutofillCard: (paymentId: String, paymentCardType: CardValidationType) -> Unit = { _, _ -> },
    val onGooglePayButtonClicked: () -> Unit,
)
