/*
 * Bundles the callbacks a card payment form invokes for user actions. The return, delete, save and
 * autofill handlers default to empty lambdas, so callers must supply only the other four.
 */
package com.bralenor.domcheckout.presentation.components.payment.card

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType

data class CardPaymentActionState(
    val onCardCVVInfoClicked: () -> Unit,
    val onBillingZipCodeInfoClicked: () -> Unit,
    val onReturnButtonClicked: () -> Unit = {},
    val onStateChanged: (CardInfoFormState, CardValidationType?) -> Unit,
    val onFocusLost: (CardValidationType) -> Unit,
    val onDeleteCardClicked: () -> Unit = {},
    val onSaveCardClicked: () -> Unit = {},
    val onAutofillCard: (String, CardValidationType) -> Unit = { _, _ -> },
)
