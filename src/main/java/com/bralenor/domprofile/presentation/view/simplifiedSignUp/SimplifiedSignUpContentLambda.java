/*
 * Turns three helpers of the simplified sign-up content into no-argument callbacks over one
 * SimplifiedSignUpActionState. Id 0 calls onNavigateToTermsAndConditions$lambda$5, id 1 calls
 * onNavigateToTermsOfUse$lambda$4 and any other id calls onContinueToTracker$lambda$3.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import kotlin.jvm.functions.Function0;

public final class SimplifiedSignUpContentLambda implements Function0 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final SimplifiedSignUpActionState actionState;

    public SimplifiedSignUpContentLambda(SimplifiedSignUpActionState simplifiedSignUpActionState, int i) {
        this.lambdaId = i;
        this.actionState = simplifiedSignUpActionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return SimplifiedSignUpContentKt.onNavigateToTermsAndConditions$lambda$5(this.actionState);
            case 1:
                return SimplifiedSignUpContentKt.onNavigateToTermsOfUse$lambda$4(this.actionState);
            // Ids other than 0 and 1, including negative ids, fall through to the tracker helper.
            default:
                return SimplifiedSignUpContentKt.onContinueToTracker$lambda$3(this.actionState);
        }
    }
}
