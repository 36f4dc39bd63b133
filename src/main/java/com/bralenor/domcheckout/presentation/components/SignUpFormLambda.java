/*
 * Binds a StrictPasswordState to one of four strict-password animated-content composables, from
 * the rewards, sign-up and simplified sign-up code, behind a three-argument Kotlin function.
 * invoke casts the first argument to j0 and the second to Composer, unboxes the third, and passes
 * all three after the state.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domprofile.presentation.view.signup.SignupFormKt;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpFormKt;

public final class SignUpFormLambda implements kotlin.jvm.functions.Function3 {
    public final int caseIndex;
    public final StrictPasswordState state;

    /**
     * State first, case index second.
     */
    public SignUpFormLambda(StrictPasswordState strictPasswordState, int i) {
        this.caseIndex = i;
        this.state = strictPasswordState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        androidx.compose.animation.j0 j0Var = (androidx.compose.animation.j0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 and 1 use the rewards versions and 2 the sign-up form. Every other value uses the
        // simplified sign-up form. The last three targets share one method name, so only the
        // owning class tells them apart.
        switch (i) {
            case 0:
                return DominosRewardsKt.strictPasswordAnimatedContent(this.state, j0Var, composer, intValue);
            case 1:
                return DominosRewardsKt.strictPasswordAnimatedContentV2(this.state, j0Var, composer, intValue);
            case 2:
                return SignupFormKt.strictPasswordAnimatedContent(this.state, j0Var, composer, intValue);
            default:
                return SimplifiedSignUpFormKt.strictPasswordAnimatedContent(this.state, j0Var, composer, intValue);
        }
    }
}
