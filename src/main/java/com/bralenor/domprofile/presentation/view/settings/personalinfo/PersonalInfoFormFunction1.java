/*
 * Forwards a String from one of the four personal-info text fields to the matching
 * PersonalInfoViewKt handler, together with the captured action state and form state.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import com.bralenor.domprofile.presentation.state.ProfileInfoFormState;

import kotlin.jvm.functions.Function1;

public final class PersonalInfoFormFunction1 implements Function1 {
    public final PersonalInfoActionState actionState;
    public final ProfileInfoFormState formState;
    public final int index;

    /**
     * The index comes last in the parameter list, and any value other than 0, 1 or 2 routes to the
     * email handler.
     */
    public PersonalInfoFormFunction1(PersonalInfoActionState personalInfoActionState, ProfileInfoFormState profileInfoFormState, int i) {
        this.index = i;
        this.actionState = personalInfoActionState;
        this.formState = profileInfoFormState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The order is 0 phone, 1 first name, 2 last name, then email. This differs from
        // PersonalInfoModelFunction1, where first name is 2 and last name is 3.
        switch (this.index) {
            case 0:
                return PersonalInfoViewKt.PhoneNumberTextFieldContent$lambda$57$lambda$47$lambda$46(this.actionState, this.formState, (String) obj);
            case 1:
                return PersonalInfoViewKt.FirstNameTextFieldContent$lambda$28$lambda$21$lambda$20(this.actionState, this.formState, (String) obj);
            case 2:
                return PersonalInfoViewKt.LastNameTextFieldContent$lambda$39$lambda$31$lambda$30(this.actionState, this.formState, (String) obj);
            default:
                return PersonalInfoViewKt.EmailTextFieldContent$lambda$47$lambda$39$lambda$38(this.actionState, this.formState, (String) obj);
        }
    }
}
