/*
 * Binds a contact-info card state, a Function0 and an int so one of four ContactInformationCardKt
 * composables can run as a two-argument Kotlin function. invoke casts the first argument to
 * Composer, unboxes the second and appends both after the captured values.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.state.ContactInfoCardState;

public final class ContactInfoCardLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0, 1 and 2 select card, content and details. Any other value calls the action
     * variant.
     */
    public final int caseIndex;
    public final ContactInfoCardState state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int labelResId;

    /**
     * The case index is the last argument, after the int that is forwarded to every target.
     */
    public ContactInfoCardLambda(ContactInfoCardState contactInfoCardState, kotlin.jvm.functions.Function0 aVar, int i, int i2) {
        this.caseIndex = i2;
        this.state = contactInfoCardState;
        this.onClick = aVar;
        this.labelResId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ContactInformationCardKt.recomposeContactInfoCard(this.state, this.onClick, this.labelResId, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ContactInformationCardKt.recomposeContactInfoCardContent(this.state, this.onClick, this.labelResId, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ContactInformationCardKt.recomposeContactInfoCardDetails(this.state, this.onClick, this.labelResId, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContactInformationCardKt.recomposeContactInfoCardAction(this.state, this.onClick, this.labelResId, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
