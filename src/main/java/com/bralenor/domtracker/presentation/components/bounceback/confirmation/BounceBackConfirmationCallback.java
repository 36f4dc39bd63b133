/*
 * Turns a confirmation action into a no-argument Kotlin function that either continues or
 * dismisses, depending on the id passed to the constructor.
 */
package com.bralenor.domtracker.presentation.components.bounceback.confirmation;

import kotlin.jvm.functions.Function0;

public final class BounceBackConfirmationCallback implements Function0 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final BounceBackConfirmationAction action;

    public BounceBackConfirmationCallback(BounceBackConfirmationAction bounceBackConfirmationAction, int classId) {
        this.classId = classId;
        this.action = bounceBackConfirmationAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 continues. Any other id, an unexpected one included, takes the dismiss path,
        // and the helper's return value is passed back as is.
        switch (this.classId) {
            case 0:
                return BounceBackConfirmationComponentKt.onConfirmationContinue(this.action);
            default:
                return BounceBackConfirmationComponentKt.onConfirmationDismiss(this.action);
        }
    }
}
