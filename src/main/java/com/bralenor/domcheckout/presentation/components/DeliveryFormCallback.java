/*
 * Wraps one of four delivery form handlers as a single-argument function, binding the callback and
 * form state at construction and supplying the changed value at call time.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState;

import kotlin.jvm.functions.Function1;

// Single-argument callback for the delivery instruction form; caseIndex selects the handler.
public final class DeliveryFormCallback implements Function1 {
    public final Function1 callback;
    public final DeliveryInfoFormState formState;
    public final int caseIndex;

    public DeliveryFormCallback(Function1 callback, DeliveryInfoFormState formState, int i) {
        this.caseIndex = i;
        this.callback = callback;
        this.formState = formState;

    }

    /**
     * Cases 0 and 2 cast the argument to Boolean and cases 1 and 3 cast it to String, so the
     * chosen caseIndex must match the value type its caller emits, or a ClassCastException
     * follows.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                return DeliveryInstructionComponentKt.onLeaveAtTheDoorChanged(this.callback, this.formState, (Boolean)value);
            case 1:
                return DeliveryInstructionComponentKt.onInstructionsTextChanged(this.callback, this.formState, (String)value);
            case 2:
                return DeliveryInstructionComponentKt.onLeaveAtTheDoorChangedV2(this.callback, this.formState, (Boolean)value);
            // Reached by caseIndex 3 and by any value outside 0 to 2, all of which expect a String
            // argument.
            default:
                return DeliveryInstructionComponentKt.onInstructionsTextChangedV2(this.callback, this.formState, (String)value);
        }
    }
}
