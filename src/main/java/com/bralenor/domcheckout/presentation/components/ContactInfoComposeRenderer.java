/*
 * Captures a contact form state, its actions object and an int changed value in a Kotlin
 * two-argument function. On invoke() it passes all three, with a Composer and an Integer, to one
 * of seven rendering functions in ContactInformationComponentKt. Every branch uses the same
 * argument order, state then actions then changed, so the variants differ only in which target is
 * called.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;

public final class ContactInfoComposeRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final ContactInformationFormActions actions;
    public final int changed;
    public final ContactInfoFormState formState;

    /**
     * No range check on variant; only 0 to 5 have their own branch.
     */
    public ContactInfoComposeRenderer(ContactInfoFormState contactInfoFormState, ContactInformationFormActions contactInformationFormActions, int changed, int variant) {
        this.variant = variant;
        this.formState = contactInfoFormState;
        this.actions = contactInformationFormActions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ContactInformationComponentKt.renderEmailPreferencesComponentLambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ContactInformationComponentKt.renderNonProfiledContactInformationLambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ContactInformationComponentKt.renderEmailOptInSectionLambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ContactInformationComponentKt.renderEmailOptionInComponentLambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ContactInformationComponentKt.renderContactInformationComponentContentV2Lambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return ContactInformationComponentKt.renderProfiledContactInformationFormLambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Variant 6, 42 or -1 all render renderContactInformationComponentContentLambda.
            // Giving a new target its own case 6 would change what existing variant-6 callers get.
            default:
                return ContactInformationComponentKt.renderContactInformationComponentContentLambda(this.formState, this.actions, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
