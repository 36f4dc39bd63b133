/*
 * Composable callbacks for the email preferences and email opt-in components of the simplified
 * sign-up form. Each is redrawn from the captured form state, action state and changed value, plus
 * the Composer and Integer supplied by the caller.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.state.SignUpFormState;

import kotlin.jvm.functions.Function2;

public final class SimplifiedSignUpFormFieldLambda implements Function2 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final SignUpFormState formState;
    public final SimplifiedSignUpActionState actionState;
    public final int changed;

    /**
     * Of the two int parameters, the first is stored as changed and the second as lambdaId.
     * Swapping them changes both the branch taken and the value passed on.
     */
    public SimplifiedSignUpFormFieldLambda(SignUpFormState signUpFormState, SimplifiedSignUpActionState simplifiedSignUpActionState, int i, int i2) {
        this.lambdaId = i2;
        this.formState = signUpFormState;
        this.actionState = simplifiedSignUpActionState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return SimplifiedSignUpFormKt.emailPreferencesComponentContent(this.formState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Any id other than 0 renders the opt-in component.
            default:
                return SimplifiedSignUpFormKt.emailOptInComponentContent(this.formState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
