/*
 * Dispatches a one-argument callback to one of thirteen ContactInformationFormKt helpers, each
 * given the same captured ContactInfoFormAction. The expected argument type depends on the case.
 * Cases 1, 3, 4, 6 and 11 take a Boolean. Cases 0, 8, 9 and 10 take androidx.compose.ui.text.h.
 * Cases 2, 5, 7 and the default take androidx.compose.ui.semantics.c0.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.ContactInfoFormAction;

public final class ContactInfoFormCallback implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final ContactInfoFormAction action;

    /**
     * caseIndex 12 and above, and any negative value, all reach the default branch.
     */
    public ContactInfoFormCallback(ContactInfoFormAction contactInfoFormAction, int i) {
        this.caseIndex = i;
        this.action = contactInfoFormAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The caller must pass an argument of the type this case expects, or the cast
                // throws ClassCastException.
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$13$lambda$12$lambda$11(this.action, (androidx.compose.ui.text.h) obj);
            case 1:
                // The Boolean cases unbox the argument, so passing null throws
                // NullPointerException instead of reaching the helper.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$30$lambda$28(this.action, booleanValue);
            case 2:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$31$lambda$29(this.action, (androidx.compose.ui.semantics.c0) obj);
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$37$lambda$36(this.action, booleanValue2);
            case 4:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$41$lambda$40(this.action, booleanValue3);
            case 5:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$44$lambda$42(this.action, (androidx.compose.ui.semantics.c0) obj);
            case 6:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$48$lambda$47(this.action, booleanValue4);
            case 7:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$51$lambda$49(this.action, (androidx.compose.ui.semantics.c0) obj);
            case 8:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$24$lambda$22(this.action, (androidx.compose.ui.text.h) obj);
            case 9:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$55$lambda$53(this.action, (androidx.compose.ui.text.h) obj);
            case 10:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$16$lambda$15$lambda$14(this.action, (androidx.compose.ui.text.h) obj);
            case 11:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$59$lambda$58(this.action, booleanValue5);
            default:
                // This branch takes a c0 argument, so a caller that picks an out-of-range
                // caseIndex must still pass a c0.
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge$lambda$63$lambda$61(this.action, (androidx.compose.ui.semantics.c0) obj);
        }
    }
}
