/*
 * Stores every argument of a card payment composable so the call can be replayed as a Function2
 * taking a Composer and an Integer. The constructor used fixes the id. The overload with
 * paymentIndex after content sets 0 and replays
 * CardPaymentComponentKt.recomposeCardPaymentComponent. The overload with paymentIndex third sets
 * 1 and replays the customized variant. Both targets receive the stored values in the same order,
 * followed by the Composer and the unboxed Integer from invoke.
 */
package com.bralenor.domcheckout.presentation.components.payment.card;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;
import com.bralenor.domcommons.domain.models.PaymentMethodItem;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    /**
     * Never given by the caller. Only the choice of constructor sets it, so it is always 0 or 1.
     */
    public final int id;
    public final CardInfoFormState cardInfoFormState;
    public final CardPaymentActionState cardPaymentActionState;
    public final int paymentIndex;
    public final TipUIState tipUIState;
    public final TipActionState tipActionState;
    public final TipData tipData;
    public final Function2 content;
    public final String label;
    public final boolean enabled;
    public final PaymentMethodItem paymentMethodItem;
    /**
     * changedFlags and defaultFlags are stored as given. They are handed to the target together
     * with the Integer that invoke receives, which is a separate value.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Java tells the two constructors apart only by where the int paymentIndex sits, since their
     * other parameter types match. Moving that argument at a call site switches which component is
     * replayed.
     */
    public CardContentLambda(CardInfoFormState cardInfoFormState, CardPaymentActionState cardPaymentActionState, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 content, int paymentIndex, String label, boolean enabled, PaymentMethodItem paymentMethodItem, int changedFlags, int defaultFlags) {
        this.id = 0;
        this.cardInfoFormState = cardInfoFormState;
        this.cardPaymentActionState = cardPaymentActionState;
        this.tipUIState = tipUIState;
        this.tipActionState = tipActionState;
        this.tipData = tipData;
        this.content = content;
        this.paymentIndex = paymentIndex;
        this.label = label;
        this.enabled = enabled;
        this.paymentMethodItem = paymentMethodItem;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException on null, so the second argument must be a non-null
        // Integer.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return CardPaymentComponentKt.recomposeCardPaymentComponent(this.cardInfoFormState, this.cardPaymentActionState, this.paymentIndex, this.tipUIState, this.tipActionState, this.tipData, this.content, this.label, this.enabled, this.paymentMethodItem, this.changedFlags, this.defaultFlags, composer, intValue);
            // Reached only for id 1, which only the second constructor sets.
            default:
                return CustomizedCardPaymentComponentKt.recomposeCustomizedCardPaymentComponent(this.cardInfoFormState, this.cardPaymentActionState, this.paymentIndex, this.tipUIState, this.tipActionState, this.tipData, this.content, this.label, this.enabled, this.paymentMethodItem, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }

    public CardContentLambda(CardInfoFormState cardInfoFormState, CardPaymentActionState cardPaymentActionState, int paymentIndex, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 content, String label, boolean enabled, PaymentMethodItem paymentMethodItem, int changedFlags, int defaultFlags) {
        this.id = 1;
        this.cardInfoFormState = cardInfoFormState;
        this.cardPaymentActionState = cardPaymentActionState;
        this.paymentIndex = paymentIndex;
        this.tipUIState = tipUIState;
        this.tipActionState = tipActionState;
        this.tipData = tipData;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
        this.paymentMethodItem = paymentMethodItem;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
