/*
 * Binds a contact form's actions and state into a Kotlin one-argument function. It takes a Boolean
 * and forwards it, after both captured values, to one of two callbacks in
 * ContactInformationComponentKt.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;

public final class ContactInfoToggleHandler implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final ContactInformationFormActions actions;
    public final ContactInfoFormState formState;

    public ContactInfoToggleHandler(int variant, ContactInformationFormActions contactInformationFormActions, ContactInfoFormState contactInfoFormState) {
        this.variant = variant;
        this.actions = contactInformationFormActions;
        this.formState = contactInfoFormState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return ContactInformationComponentKt.contactInformationFormRowAnimationsCallback(this.actions, this.formState, ((Boolean) p1).booleanValue());
            // Any variant other than 0, such as 1 or 7, calls
            // renderEmailOptionInComponentAnimatedCallback.
            default:
                return ContactInformationComponentKt.renderEmailOptionInComponentAnimatedCallback(this.actions, this.formState, ((Boolean) p1).booleanValue());
        }
    }
}
