/*
 * Replays a captured form state, callback and two integers into one of three delivery instruction
 * functions, adding the Composer and changed value given to invoke. caseIndex 0 and 1 pick the
 * first two targets, and every other value picks the third.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared (Composer, Int) lambda for the delivery instruction previews; caseIndex selects the target.
public final class DeliveryInstructionLambda implements Function2 {
    public final DeliveryInfoFormState formState;
    public final Function1 callback;
    public final int firstInt;
    public final int secondInt;
    public final int caseIndex;

    /**
     * caseIndex is the last parameter; the two int arguments are stored as given and passed on in
     * the same order.
     */
    public DeliveryInstructionLambda(DeliveryInfoFormState formState, Function1 callback, int firstInt, int secondInt, int i) {
        this.caseIndex = i;
        this.formState = formState;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Unlike DeliveryInstructionContentLambda, this class captures no modifier or checkout state,
     * so each target receives the form state first.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return DeliveryInstructionComponentKt.deliveryInstructionsComponentV2WithoutCheckboxPreview(formState, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
            case 1:
                return DeliveryInstructionComponentKt.deliveryInstructionsComponentV2Preview(formState, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
            // Serves caseIndex 2 and any other value outside 0 and 1.
            default:
                return DeliveryInstructionComponentKt.deliveryInstructionsComponentPreview(formState, callback, firstInt, secondInt, (Composer)composer, (Integer)changed);
        }
    }
}
