/*
 * Binds a payment action state, a card form state, a list state and an Android Context to a
 * one-argument handler that receives a saved card. Invoke casts the argument to SavedCustomerCard
 * and forwards the four stored values plus the card to a static edit handler. That handler is the
 * copy-and-pay one for selector 0 and the credit card one for any other value. The card is the
 * only per-call input; everything else is fixed at construction.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import android.content.Context;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;

import kotlin.jvm.functions.Function1;

public final class SavedCardPaymentHandler implements Function1 {
    public final int selector;
    public final PaymentActionState actionState;
    public final CardInfoFormState formState;
    public final SelectableCardsListState listState;
    public final Context context;

    /**
     * The selector is the last parameter. For example, new SavedCardPaymentHandler(a, f, l, ctx,
     * 1) sends every card it receives to onEditCardSelected.
     */
    public SavedCardPaymentHandler(PaymentActionState paymentActionState, CardInfoFormState cardInfoFormState, SelectableCardsListState selectableCardsListState, Context context, int selector) {
        this.selector = selector;
        this.actionState = paymentActionState;
        this.formState = cardInfoFormState;
        this.listState = selectableCardsListState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object card) {
        int selector = this.selector;
        // An argument that is not a SavedCustomerCard throws ClassCastException in either branch.
        // A null argument passes the cast and reaches the handler as null.
        switch (selector) {
            case 0: {
                PaymentActionState paymentActionState = this.actionState;
                CardInfoFormState cardInfoFormState = this.formState;
                return CopyAndPayContentKt.onCardEditNotified(paymentActionState, cardInfoFormState, this.listState, this.context, (SavedCustomerCard) card);
            }
            default: {
                PaymentActionState paymentActionState = this.actionState;
                CardInfoFormState cardInfoFormState = this.formState;
                return CreditCardContentKt.onEditCardSelected(paymentActionState, cardInfoFormState, this.listState, this.context, (SavedCustomerCard) card);
            }
        }
    }
}
