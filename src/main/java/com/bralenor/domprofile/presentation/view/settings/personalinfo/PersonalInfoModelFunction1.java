/*
 * Forwards one argument, together with the captured PersonalInfoViewModel, to a PersonalInfoViewKt
 * handler chosen by index. The handlers cover the phone, first name, last name and email fields,
 * plus one that takes a whole ProfileInfoFormState.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo;

import com.bralenor.domprofile.presentation.state.ProfileInfoFormState;
import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel;

import kotlin.jvm.functions.Function1;

public final class PersonalInfoModelFunction1 implements Function1 {
    public final int index;
    public final PersonalInfoViewModel model;

    public PersonalInfoModelFunction1(PersonalInfoViewModel personalInfoViewModel, int i) {
        this.index = i;
        this.model = personalInfoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 1 casts its argument to ProfileInfoFormState; the others expect a String.
        // Because index 1 is taken, first name is 2 and last name is 3, and any value from 4 up or
        // below 0 reaches the email handler.
        switch (this.index) {
            case 0:
                return PersonalInfoViewKt.PhoneNumberTextFieldContent$lambda$57$lambda$52$lambda$51(this.model, (String) obj);
            case 1:
                return PersonalInfoViewKt.PersonalInfoContent$lambda$8$lambda$7(this.model, (ProfileInfoFormState) obj);
            case 2:
                return PersonalInfoViewKt.FirstNameTextFieldContent$lambda$28$lambda$23$lambda$22(this.model, (String) obj);
            case 3:
                return PersonalInfoViewKt.LastNameTextFieldContent$lambda$39$lambda$34$lambda$33(this.model, (String) obj);
            default:
                return PersonalInfoViewKt.EmailTextFieldContent$lambda$47$lambda$42$lambda$41(this.model, (String) obj);
        }
    }
}
