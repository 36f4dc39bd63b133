/*
 * Dispatches single-argument callbacks for the personal-info first name, last name, email and
 * phone fields, plus two go-back dialog callbacks. Each instance captures a
 * PersonalInfoActionState and an index. invoke passes that action state and the incoming argument,
 * cast to the type the chosen PersonalInfoViewKt method expects, and returns that method's result.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import androidx.compose.ui.semantics.c0;
import androidx.compose.ui.text.h;

import kotlin.jvm.functions.Function1;

public final class PersonalInfoActionFunction1 implements Function1 {
    public final PersonalInfoActionState actionState;
    public final int index;

    /**
     * Neither argument is checked. An index below 0 or above 12 selects the last-name branch in
     * the default case.
     */
    public PersonalInfoActionFunction1(PersonalInfoActionState personalInfoActionState, int i) {
        this.index = i;
        this.actionState = personalInfoActionState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The expected argument type depends on the case: h for 0, 11, 12 and default; c0 for 1,
        // 2, 7 and 9; an unboxed Boolean for 3, 6, 8 and 10; and String for 4 and 5. Any other
        // type throws ClassCastException, and null in a Boolean case throws NullPointerException.
        // Each text field has one case of each of the h, c0 and Boolean kinds; for example, email
        // uses 9, 10 and 12.
        switch (this.index) {
            case 0:
                return PersonalInfoViewKt.PhoneNumberTextFieldContent$lambda$57$lambda$49$lambda$48(this.actionState, (h) obj);
            case 1:
                return PersonalInfoViewKt.FirstNameTextFieldContent$lambda$28$lambda$22$lambda$21(this.actionState, (c0) obj);
            case 2:
                return PersonalInfoViewKt.PhoneNumberTextFieldContent$lambda$57$lambda$49$lambda$43(this.actionState, (c0) obj);
            case 3:
                return PersonalInfoViewKt.PhoneNumberTextFieldContent$lambda$57$lambda$49$lambda$45(this.actionState, ((Boolean) obj).booleanValue());
            case 4:
                return PersonalInfoViewKt.GoBackDialogInPersonalInfo$lambda$19$lambda$12$lambda$11(this.actionState, (String) obj);
            case 5:
                return PersonalInfoViewKt.GoBackDialogInPersonalInfo$lambda$19$lambda$18$lambda$17(this.actionState, (String) obj);
            case 6:
                return PersonalInfoViewKt.FirstNameTextFieldContent$lambda$28$lambda$24$lambda$23(this.actionState, ((Boolean) obj).booleanValue());
            case 7:
                return PersonalInfoViewKt.LastNameTextFieldContent$lambda$39$lambda$33$lambda$32(this.actionState, (c0) obj);
            case 8:
                return PersonalInfoViewKt.LastNameTextFieldContent$lambda$39$lambda$35$lambda$34(this.actionState, ((Boolean) obj).booleanValue());
            case 9:
                return PersonalInfoViewKt.EmailTextFieldContent$lambda$47$lambda$41$lambda$40(this.actionState, (c0) obj);
            case 10:
                return PersonalInfoViewKt.EmailTextFieldContent$lambda$47$lambda$43$lambda$42(this.actionState, ((Boolean) obj).booleanValue());
            case 11:
                return PersonalInfoViewKt.FirstNameTextFieldContent$lambda$28$lambda$26$lambda$25(this.actionState, (h) obj);
            case 12:
                return PersonalInfoViewKt.EmailTextFieldContent$lambda$47$lambda$49$lambda$48(this.actionState, (h) obj);
            default:
                return PersonalInfoViewKt.LastNameTextFieldContent$lambda$39$lambda$37$lambda$36(this.actionState, (h) obj);
        }
    }
}
