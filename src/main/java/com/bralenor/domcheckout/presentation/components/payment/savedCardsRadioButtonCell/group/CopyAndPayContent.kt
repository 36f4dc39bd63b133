/*
 * Draws the copy-and-pay card section by handing every argument unchanged to CreditCardContent and
 * fixing paymentMethod to COPY_AND_PAY. It has no branches of its own, so the saved-card, loading,
 * editing and new-card choices all come from CreditCardContent.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import androidx.compose.runtime.Composable
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState
import com.bralenor.domcheckout.presentation.components.payment.PaymentState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * The card section for a copy-and-pay card: the same saved cards, editing and new-card steps as
 * [CreditCardContent], with the copy-and-pay card form (it asks for the card holder as well).
 */
@Composable
fun CopyAndPayContent(
    paymentState: PaymentState,
    selectableCardsListState: SelectableCardsListState,
    cardInfoFormState: CardInfoFormState,
    editingCardInfoFormState: CardInfoFormState,
    actions: PaymentActionState,
    tipUIState: TipUIState?,
    tipActionState: TipActionState?,
    tipData: TipData?,
    onTipAmount: ((Double?, Validation?) -> Unit)?,
) {
    // Any change to CreditCardContent's branches applies here too. CreditCardContent passes this
    // paymentMethod to both card forms, as paymentMethod to the customized one and as
    // paymentMethodItem to the plain one.
    CreditCardContent(
        paymentState = paymentState,
        selectableCardsListState = selectableCardsListState,
        cardInfoFormState = cardInfoFormState,
        editingCardInfoFormState = editingCardInfoFormState,
        actions = actions,
        tipUIState = tipUIState,
        tipActionState = tipActionState,
        tipData = tipData,
        onTipAmount = onTipAmount,
        paymentMethod = PaymentMethodItem.COPY_AND_PAY,
    )
}
