/*
 * Keeps a contact form state and its actions object, and lets one Kotlin two-argument function
 * class serve three roles chosen by variant. One role is a callback taking a Boolean and a String;
 * the other two are content functions taking a Composer and an Integer. The variant therefore
 * fixes which pair of argument types invoke() accepts, and the caller must supply the matching
 * pair.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;

public final class ContactInfoActionLambda implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final ContactInfoFormState formState;
    public final ContactInformationFormActions actions;

    /**
     * Takes the actions before the state; the variant decides whether invoke() acts as a callback
     * or as content.
     */
    public ContactInfoActionLambda(int variant, ContactInformationFormActions contactInformationFormActions, ContactInfoFormState contactInfoFormState) {
        this.variant = variant;
        this.formState = contactInfoFormState;
        this.actions = contactInformationFormActions;
    }

    /**
     * Shortcut that always sets variant 0, the Boolean-and-String callback.
     */
    public ContactInfoActionLambda(ContactInformationFormActions contactInformationFormActions, ContactInfoFormState contactInfoFormState) {
        this.variant = 0;
        this.actions = contactInformationFormActions;
        this.formState = contactInfoFormState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p1 must be a non-null Boolean and p2 a String; passing a Composer and an Integer
                // here throws ClassCastException. This call also takes actions before formState,
                // the reverse of the two branches below.
                return ContactInformationComponentKt.rowActionsAnimatedCallback(this.actions, this.formState, ((Boolean) p1).booleanValue(), (String) p2);
            case 1:
                return ContactInformationComponentKt.rowActionsAnimatedContentLambda(this.formState, this.actions, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ContactInformationComponentKt.contactInformationFormRowAnimationsLambda(this.formState, this.actions, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
