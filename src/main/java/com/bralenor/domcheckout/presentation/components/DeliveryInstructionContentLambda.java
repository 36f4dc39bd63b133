/*
 * Captures the six leading arguments of a delivery instruction content function and replays them
 * to one of two targets, adding the Composer and changed value that invoke receives. caseIndex 0
 * calls deliveryInstructionComponent, and any other value calls
 * deliveryInstructionComponentContentV2.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.state.CheckoutUIState;
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared (Composer, Int) lambda for the delivery instruction content; caseIndex selects the target.
public final class DeliveryInstructionContentLambda implements Function2 {
    public final androidx.compose.ui.s modifier;
    public final CheckoutUIState checkoutState;
    public final DeliveryInfoFormState formState;
    public final Function1 callback;
    /**
     * firstInt and secondInt are forwarded in this order right after the callback; this class
     * never reads them, so their meaning rests with the targets.
     */
    public final int firstInt;
    public final int secondInt;
    public final int caseIndex;

    /**
     * Unlike ComposableKeyedLambda, where the selector comes second after the key, here the
     * selector is the last parameter.
     */
    public DeliveryInstructionContentLambda(androidx.compose.ui.s modifier, CheckoutUIState checkoutState, DeliveryInfoFormState formState, Function1 callback, int firstInt, int secondInt, int i) {
        this.caseIndex = i;
        this.modifier = modifier;
        this.checkoutState = checkoutState;
        this.formState = formState;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Both branches pass the captured fields in identical order, so the two cases differ only in
     * which function they call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return DeliveryInstructionComponentKt.deliveryInstructionComponent(modifier, checkoutState, formState, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
            default:
                return DeliveryInstructionComponentKt.deliveryInstructionComponentContentV2(modifier, checkoutState, formState, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
        }
    }
}
