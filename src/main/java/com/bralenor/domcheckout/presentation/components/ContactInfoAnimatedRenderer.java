/*
 * Captures a contact form state and its actions object in a Kotlin three-argument function.
 * invoke() casts p1 to androidx.compose.animation.j0, p2 to a Composer and p3 to an Integer. It
 * then calls one of three animated content functions in ContactInformationComponentKt, chosen by
 * the final variant field.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;

public final class ContactInfoAnimatedRenderer implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final ContactInformationFormActions actions;
    public final ContactInfoFormState formState;

    /**
     * The only constructor, so variant always comes from the caller, unchecked. Values other than
     * 0 and 1 reach the default branch.
     */
    public ContactInfoAnimatedRenderer(int variant, ContactInformationFormActions contactInformationFormActions, ContactInfoFormState contactInfoFormState) {
        this.variant = variant;
        this.formState = contactInfoFormState;
        this.actions = contactInformationFormActions;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                return ContactInformationComponentKt.renderEmailPreferencesComponentAnimatedLambda(this.formState, this.actions, (androidx.compose.animation.j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return ContactInformationComponentKt.renderEmailOptionInComponentAnimatedLambda(this.formState, this.actions, (androidx.compose.animation.j0) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ContactInformationComponentKt.renderContactInformationComponentAnimatedLambda(this.formState, this.actions, (androidx.compose.animation.j0) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
