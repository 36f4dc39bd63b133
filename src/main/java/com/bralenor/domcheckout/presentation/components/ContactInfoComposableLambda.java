/*
 * Holds a contact-info form state and action and forwards them to one of two
 * ContactInformationFormKt functions chosen by caseIndex. The functions also receive changedBits
 * and the Composer and Integer that invoke was called with.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.ContactInfoFormAction;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;

public final class ContactInfoComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final ContactInfoFormState state;
    public final ContactInfoFormAction action;
    public final int changedBits;

    /**
     * The last constructor argument becomes caseIndex. 0 selects the content bridge, and any other
     * value selects the form bridge.
     */
    public ContactInfoComposableLambda(ContactInfoFormState state, ContactInfoFormAction contactInfoFormAction, int changedBits, int i) {
        this.caseIndex = i;
        this.state = state;
        this.action = contactInfoFormAction;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int action = this.caseIndex;
        Composer composer = (Composer) obj;
        // Both arguments are cast and unboxed before the switch. A wrong type or a null second
        // argument therefore fails before any case is chosen.
        int intValue = ((Integer) obj2).intValue();
        switch (action) {
            case 0:
                return ContactInformationFormKt.ContactInformationFormContentBridgeBridge(this.state, this.action, this.changedBits, composer, intValue);
            default:
                return ContactInformationFormKt.ContactInformationFormBridge(this.state, this.action, this.changedBits, composer, intValue);
        }
    }
}
