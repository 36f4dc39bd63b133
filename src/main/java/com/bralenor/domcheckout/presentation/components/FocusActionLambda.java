/*
 * Wraps a g2 and a k from the Compose focus package with a case index into a one-argument Kotlin
 * function. It forwards its argument, cast to z0, to one of four keyboard-done handlers in the
 * rewards and point-redemption components.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.ui.platform.g2;

import kotlin.jvm.functions.Function1;

public final class FocusActionLambda implements Function1 {
    /**
     * Values 0 to 2 select the explicit handlers. Every other value uses handleKeyboardDoneV1.
     */
    public final int caseIndex;
    public final g2 platform;
    public final androidx.compose.ui.focus.k focusManager;

    public FocusActionLambda(g2 g2Var, androidx.compose.ui.focus.k kVar, int i) {
        this.caseIndex = i;
        this.platform = g2Var;
        this.focusManager = kVar;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Each case casts the argument to z0, so passing another type throws
                // ClassCastException before the handler runs.
                return DominosRewardsKt.onConfirmPasswordDone(this.platform, this.focusManager, (androidx.compose.foundation.text.z0) obj);
            case 1:
                return DominosRewardsKt.onConfirmPasswordDoneV2(this.platform, this.focusManager, (androidx.compose.foundation.text.z0) obj);
            case 2:
                return PointRedemptionVerificationComponentKt.handleKeyboardDoneV2(this.platform, this.focusManager, (androidx.compose.foundation.text.z0) obj);
            default:
                return PointRedemptionVerificationComponentKt.handleKeyboardDoneV1(this.platform, this.focusManager, (androidx.compose.foundation.text.z0) obj);
        }
    }
}
