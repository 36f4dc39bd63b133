/*
 * Captures a form state, an enabled flag, an action state and an index for a content callback that
 * renders the card-adding form. On invoke, the scope is cast to j0, the composer cast and the
 * boxed int unboxed before the switch. A wrong argument type therefore fails whatever the
 * selector. Selector 0 renders through the copy-and-pay content and any other value through the
 * credit card content, with the same argument order.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;

import kotlin.jvm.functions.Function3;

public final class CardGroupContent implements Function3 {
    public final int index;
    public final int selector;
    public final CardInfoFormState formState;
    public final boolean enabled;
    public final PaymentActionState actionState;

    /**
     * The index and the selector are the last two parameters, in that order. For example, new
     * CardGroupContent(form, true, actions, 3, 1) renders the credit card form with index 3.
     */
    public CardGroupContent(CardInfoFormState cardInfoFormState, boolean enabled, PaymentActionState paymentActionState, int index, int selector) {
        this.selector = selector;
        this.formState = cardInfoFormState;
        this.enabled = enabled;
        this.actionState = paymentActionState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int selector = this.selector;
        j0 scope = (j0) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                return CopyAndPayContentKt.addingCardFormContent(this.formState, this.enabled, this.actionState, this.index, scope, composer, intValue);
            default:
                return CreditCardContentKt.showAddingForm(this.formState, this.enabled, this.actionState, this.index, scope, composer, intValue);
        }
    }
}
