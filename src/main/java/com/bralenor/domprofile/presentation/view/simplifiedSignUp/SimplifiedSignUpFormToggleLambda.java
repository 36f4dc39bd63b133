/*
 * Forwards Boolean values from the simplified sign-up form's two password fields to focus-change
 * helpers that share one SimplifiedSignUpActionState.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import kotlin.jvm.functions.Function1;

public final class SimplifiedSignUpFormToggleLambda implements Function1 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final SimplifiedSignUpActionState actionState;

    public SimplifiedSignUpFormToggleLambda(SimplifiedSignUpActionState simplifiedSignUpActionState, int i) {
        this.lambdaId = i;
        this.actionState = simplifiedSignUpActionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Both branches unbox the argument, so a null value throws NullPointerException.
                // Id 0 calls onConfirmPasswordFocusChanged, and any other id calls
                // onPasswordFocusChanged.
                return SimplifiedSignUpFormKt.onConfirmPasswordFocusChanged(this.actionState, ((Boolean) obj).booleanValue());
            default:
                return SimplifiedSignUpFormKt.onPasswordFocusChanged(this.actionState, ((Boolean) obj).booleanValue());
        }
    }
}
