/*
 * Wraps two helpers as no-argument callbacks that share one CongratulationsContentActionState: id
 * 0 forwards to invokeViewTrackerClick and any other id to invokeLearnMoreClick.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import com.bralenor.domprofile.presentation.state.CongratulationsContentActionState;

import kotlin.jvm.functions.Function0;

public final class CongratulationsActionsLambda implements Function0 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final CongratulationsContentActionState actionState;

    public CongratulationsActionsLambda(CongratulationsContentActionState congratulationsContentActionState, int i) {
        this.lambdaId = i;
        this.actionState = congratulationsContentActionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return CongratulationsActionsButtonKt.invokeViewTrackerClick(this.actionState);
            // Every id except 0 runs invokeLearnMoreClick, so ids 1 and 7, for example, behave the
            // same.
            default:
                return CongratulationsActionsButtonKt.invokeLearnMoreClick(this.actionState);
        }
    }
}
