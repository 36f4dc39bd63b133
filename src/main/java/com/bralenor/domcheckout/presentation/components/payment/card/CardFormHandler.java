/*
 * Routes one Function1 callback to a form-editing action that needs both the
 * CardPaymentActionState and the CardInfoFormState, choosing the action by id. Ids 0 to 5 take
 * String input and call CardPaymentComponentKt. Id 7 takes a String, and 6 and every other id take
 * a Boolean, all calling CustomizedCardPaymentComponentKt. The target's result is returned as is.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import com.bralenor.domcheckout.presentation.state.CardInfoFormState;

import kotlin.jvm.functions.Function1;

public final class CardFormHandler implements Function1 {
    public final CardPaymentActionState cardPaymentActionState;
    public final CardInfoFormState cardInfoFormState;
    public final int id;

    /**
     * Both constructors store the same three fields and differ only in parameter order. Callers
     * may pass the two states either way round with the same effect.
     */
    public CardFormHandler(CardPaymentActionState cardPaymentActionState, CardInfoFormState cardInfoFormState, int id) {
        this.id = id;
        this.cardPaymentActionState = cardPaymentActionState;
        this.cardInfoFormState = cardInfoFormState;
    }

    /**
     * Same as the constructor above apart from parameter order. Java picks it by the static types
     * of the first two arguments.
     */
    public CardFormHandler(CardInfoFormState cardInfoFormState, CardPaymentActionState cardPaymentActionState, int id) {
        this.id = id;
        this.cardInfoFormState = cardInfoFormState;
        this.cardPaymentActionState = cardPaymentActionState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                // A String is expected for ids 0 to 5 and 7. Null passes this cast and reaches the
                // target.
                String text = (String) value;
                return CardPaymentComponentKt.onCardNumberChanged(actionState, this.cardInfoFormState, text);
            }
            case 1: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                String text = (String) value;
                return CardPaymentComponentKt.onExpirationChanged(actionState, this.cardInfoFormState, text);
            }
            case 2: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                String text = (String) value;
                return CardPaymentComponentKt.onSecurityCodeChanged(actionState, this.cardInfoFormState, text);
            }
            case 3: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                String text = (String) value;
                return CardPaymentComponentKt.onZipCodeChanged(actionState, this.cardInfoFormState, text);
            }
            case 4: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                String text = (String) value;
                return CardPaymentComponentKt.onCardholderNameChanged(actionState, this.cardInfoFormState, text);
            }
            case 5: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                String text = (String) value;
                return CardPaymentComponentKt.onNicknameChanged(actionState, this.cardInfoFormState, text);
            }
            case 6: {
                // Id 6 and the default branch unbox a Boolean, so null throws NullPointerException
                // and a String throws ClassCastException.
                boolean checked = ((Boolean) value).booleanValue();
                return CustomizedCardPaymentComponentKt.onSaveCardCheckedChange(this.cardPaymentActionState, this.cardInfoFormState, checked);
            }
            case 7: {
                CardPaymentActionState actionState = this.cardPaymentActionState;
                String text = (String) value;
                return CustomizedCardPaymentComponentKt.onCardNicknameChange(actionState, this.cardInfoFormState, text);
            }
            // Handles id 8 and any id not listed, for example 9 or -1, as a set-default-card
            // toggle.
            default: {
                boolean checked = ((Boolean) value).booleanValue();
                return CustomizedCardPaymentComponentKt.onSetDefaultCardCheckedChange(this.cardPaymentActionState, this.cardInfoFormState, checked);
            }
        }
    }
}
