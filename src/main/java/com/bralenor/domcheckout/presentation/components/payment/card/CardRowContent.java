/*
 * Renders one animated section of the card form as a Function3 called with an
 * AnimatedVisibilityScope, a Composer and an Integer. The id selects the section: 0 card number, 1
 * expiration, 2 security code, and any other value billing. Each target gets the same captured
 * action state, flags and form state, followed by the scope, the Composer and the unboxed Integer.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.state.CardInfoFormState;

import kotlin.jvm.functions.Function3;

public final class CardRowContent implements Function3 {
    public final int flags;
    public final CardPaymentActionState cardPaymentActionState;
    public final CardInfoFormState cardInfoFormState;
    public final int id;

    /**
     * Sets id 0. Java tells it apart from the id-1 constructor only by whether the action state or
     * the form state comes first.
     */
    public CardRowContent(CardPaymentActionState cardPaymentActionState, int flags, CardInfoFormState cardInfoFormState) {
        this.id = 0;
        this.cardPaymentActionState = cardPaymentActionState;
        this.flags = flags;
        this.cardInfoFormState = cardInfoFormState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int id = this.id;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the third argument is null.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return CustomizedCardPaymentComponentKt.animatedCardNumberSection(this.cardPaymentActionState, this.flags, this.cardInfoFormState, scope, composer, intValue);
            case 1:
                return CustomizedCardPaymentComponentKt.animatedExpirationSection(this.cardPaymentActionState, this.flags, this.cardInfoFormState, scope, composer, intValue);
            case 2:
                return CustomizedCardPaymentComponentKt.animatedSecurityCodeSection(this.cardPaymentActionState, this.flags, this.cardInfoFormState, scope, composer, intValue);
            default:
                return CustomizedCardPaymentComponentKt.animatedBillingSection(this.cardPaymentActionState, this.flags, this.cardInfoFormState, scope, composer, intValue);
        }
    }

    /**
     * Sets id 1 with the form state first. Swapping the first and third arguments at a call site
     * selects the card number section instead.
     */
    public CardRowContent(CardInfoFormState cardInfoFormState, int flags, CardPaymentActionState cardPaymentActionState) {
        this.id = 1;
        this.cardInfoFormState = cardInfoFormState;
        this.flags = flags;
        this.cardPaymentActionState = cardPaymentActionState;
    }

    /**
     * Takes the id explicitly, which is the only way to reach the security code section (2) or
     * billing (3 or any other value).
     */
    public CardRowContent(CardInfoFormState cardInfoFormState, CardPaymentActionState cardPaymentActionState, int flags, int id) {
        this.id = id;
        this.cardInfoFormState = cardInfoFormState;
        this.cardPaymentActionState = cardPaymentActionState;
        this.flags = flags;
    }
}
