/*
 * Works as a one-argument text-change callback that forwards the new String, the stored
 * TrackSearchOrderActions and the captured ContactInfoFormState to TrackSearchOrderComponentKt.
 * Arity 0 calls onPhoneInputChanged, and any other value calls onEmailInputChanged, so one class
 * serves both input fields.
 */
package com.bralenor.domtracker.presentation.components;

import com.bralenor.domtracker.presentation.ContactInfoFormState;
import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions;

import kotlin.jvm.functions.Function1;

public final class TrackSearchOrderInputHandler implements Function1 {
    public final TrackSearchOrderActions actions;
    public final ContactInfoFormState formState;
    // Selects which input handler body this instance runs.
    public final int arity;

    public TrackSearchOrderInputHandler(TrackSearchOrderActions trackSearchOrderActions, ContactInfoFormState contactInfoFormState, int arity) {
        this.arity = arity;
        this.actions = trackSearchOrderActions;
        // The form state is captured once, so each invoke passes the same ContactInfoFormState
        // object and not a fresh value read at call time.
        this.formState = contactInfoFormState;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.arity) {
            case 0:
                {
                    ContactInfoFormState contactInfoFormState = this.formState;
                    // A null input passes the cast and reaches the handler as null, while any
                    // non-String argument throws ClassCastException.
                    String text = (String) input;
                    return TrackSearchOrderComponentKt.onPhoneInputChanged(this.actions, contactInfoFormState, text);
                }
            // Any arity other than 0 routes here, so an unexpected value is treated as an email
            // edit.
            default:
                {
                    ContactInfoFormState contactInfoFormState = this.formState;
                    String text = (String) input;
                    return TrackSearchOrderComponentKt.onEmailInputChanged(this.actions, contactInfoFormState, text);
                }
        }
    }
}
