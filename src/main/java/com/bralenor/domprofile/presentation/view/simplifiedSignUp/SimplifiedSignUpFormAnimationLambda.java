/*
 * Supplies the bodies of two sections of the simplified sign-up form, each called with a j0 value,
 * a Composer and an Integer. The captured form state and action state go to
 * emailPreferencesSectionContent for id 0 and to emailOptInSectionContent for any other id.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.state.SignUpFormState;

import kotlin.jvm.functions.Function3;

public final class SimplifiedSignUpFormAnimationLambda implements Function3 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final SignUpFormState formState;
    public final SimplifiedSignUpActionState actionState;

    /**
     * The id is the first constructor argument here, placed before the two state objects.
     */
    public SimplifiedSignUpFormAnimationLambda(int i, SignUpFormState signUpFormState, SimplifiedSignUpActionState simplifiedSignUpActionState) {
        this.lambdaId = i;
        this.formState = signUpFormState;
        this.actionState = simplifiedSignUpActionState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                j0 AnimatedVisibility = (j0) obj;
                // The j0 value is passed third, after the two captured states. A null third
                // argument throws NullPointerException during unboxing, before the helper is
                // reached.
                return SimplifiedSignUpFormKt.emailPreferencesSectionContent(this.formState, this.actionState, AnimatedVisibility, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                j0 animatedVisibility = (j0) obj;
                return SimplifiedSignUpFormKt.emailOptInSectionContent(this.formState, this.actionState, animatedVisibility, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
