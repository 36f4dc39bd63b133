/*
 * Holds a payment action state and a card form state and, when invoked with no arguments, hands
 * both to a static editing-card handler. Selector 0 uses the copy-and-pay content's notifier and
 * any other value uses the credit card content's emitter. Both receive the action state first and
 * the form state second.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;

import kotlin.jvm.functions.Function0;

public final class CardGroupAction implements Function0 {
    public final int selector;
    public final PaymentActionState actionState;
    public final CardInfoFormState formState;

    /**
     * The selector is the last parameter. For example, new CardGroupAction(a, f, 1) reaches
     * emitEditingCardState, as would any other non-zero value.
     */
    public CardGroupAction(PaymentActionState paymentActionState, CardInfoFormState cardInfoFormState, int selector) {
        this.selector = selector;
        this.actionState = paymentActionState;
        this.formState = cardInfoFormState;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        switch (selector) {
            case 0:
                return CopyAndPayContentKt.notifyEditingCardStateChanged(this.actionState, this.formState);
            default:
                return CreditCardContentKt.emitEditingCardState(this.actionState, this.formState);
        }
    }
}
