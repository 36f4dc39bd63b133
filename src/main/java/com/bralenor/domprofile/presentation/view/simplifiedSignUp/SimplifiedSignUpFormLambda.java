/*
 * Routes single-value input from the simplified sign-up form to helpers that receive the action
 * state and the form state first. A String goes to onConfirmPasswordChanged for id 0 and to
 * onPasswordChanged for any id other than 0 or 1. A Boolean goes to
 * emailOptInComponentContent$lambda$0 for id 1.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import com.bralenor.domprofile.presentation.state.SignUpFormState;

import kotlin.jvm.functions.Function1;

public final class SimplifiedSignUpFormLambda implements Function1 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final SimplifiedSignUpActionState actionState;
    public final SignUpFormState formState;

    /**
     * The constructor takes the form state before the action state, but invoke passes the action
     * state first to every helper.
     */
    public SimplifiedSignUpFormLambda(int i, SignUpFormState signUpFormState, SimplifiedSignUpActionState simplifiedSignUpActionState) {
        this.lambdaId = i;
        this.actionState = simplifiedSignUpActionState;
        this.formState = signUpFormState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                String it = (String) obj;
                return SimplifiedSignUpFormKt.onConfirmPasswordChanged(this.actionState, this.formState, it);
            case 1:
                // The argument is unboxed, so id 1 needs a non-null Boolean. Passing a String here
                // throws ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return SimplifiedSignUpFormKt.emailOptInComponentContent$lambda$0(this.actionState, this.formState, booleanValue);
            default:
                String it2 = (String) obj;
                return SimplifiedSignUpFormKt.onPasswordChanged(this.actionState, this.formState, it2);
        }
    }
}
