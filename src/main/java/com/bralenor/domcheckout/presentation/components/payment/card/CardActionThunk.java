/*
 * Wraps one of two card actions as a no-argument Function0, chosen by id, running it against the
 * captured CardPaymentActionState and returning its result.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import kotlin.jvm.functions.Function0;

public final class CardActionThunk implements Function0 {
    public final CardPaymentActionState cardPaymentActionState;
    public final int id;

    public CardActionThunk(CardPaymentActionState cardPaymentActionState, int id) {
        this.id = id;
        this.cardPaymentActionState = cardPaymentActionState;
    }

    @Override
    public final Object invoke() {
        CardPaymentActionState cardPaymentActionState = this.cardPaymentActionState;
        switch (this.id) {
            case 0:
                return CardPaymentComponentKt.onCardActionClicked(cardPaymentActionState);
            // Any id other than 0, such as 1 or -5, dismisses instead of clicking.
            default:
                return CardPaymentComponentKt.onCardActionDismissed(cardPaymentActionState);
        }
    }
}
