/*
 * Adapts a one-argument String callback to one of nine helpers in ContactInformationFormKt. Each
 * helper receives the captured action and state along with the new String. The same action and
 * state go unchanged to every case; only caseIndex picks which helper runs, and that helper's
 * result is returned as the callback's result.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.ContactInfoFormAction;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;

public final class ContactInfoFieldCallback implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final ContactInfoFormAction action;
    public final ContactInfoFormState state;

    /**
     * caseIndex 0 to 7 each reach their own case. The value 8, and any other value including
     * negatives, runs the default helper.
     */
    public ContactInfoFieldCallback(ContactInfoFormAction contactInfoFormAction, ContactInfoFormState contactInfoFormState, int i) {
        this.caseIndex = i;
        this.action = contactInfoFormAction;
        this.state = contactInfoFormState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument is cast to String in every case. A non-String value throws
                // ClassCastException, while null passes the cast and reaches the helper.
                return ContactInformationFormKt.renderContactInformationForm$lambda$34$lambda$31(this.action, this.state, (String) obj);
            case 1:
                return ContactInformationFormKt.renderContactInformationForm$lambda$30$lambda$28(this.action, this.state, (String) obj);
            case 2:
                return ContactInformationFormKt.renderContactInformationForm$lambda$27$lambda$26(this.action, this.state, (String) obj);
            case 3:
                return ContactInformationFormKt.renderContactInformationForm$lambda$24$lambda$22(this.action, this.state, (String) obj);
            case 4:
                return ContactInformationFormKt.renderContactInformationForm$lambda$16$lambda$15(this.action, this.state, (String) obj);
            case 5:
                return ContactInformationFormKt.renderContactInformationForm$lambda$13$lambda$11(this.action, this.state, (String) obj);
            case 6:
                return ContactInformationFormKt.renderContactInformationForm$lambda$10$lambda$8(this.action, this.state, (String) obj);
            case 7:
                return ContactInformationFormKt.renderContactInformationForm$lambda$41$lambda$38(this.action, this.state, (String) obj);
            default:
                return ContactInformationFormKt.renderContactInformationForm$lambda$44$lambda$42(this.action, this.state, (String) obj);
        }
    }
}
