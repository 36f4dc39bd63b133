/*
 * Forwards text edits from the sign-in form to SinglePageSignInViewContentKt, handing each handler
 * the SignInActionState and SignInState captured at construction along with the new String.
 */
package com.bralenor.domprofile.presentation.view.signIn;

import kotlin.jvm.functions.Function1;

// Runs one of several text-change lambda bodies, chosen by caseIndex.
public final class SignInTextHandler implements Function1 {
    public final SignInActionState actionState;
    public final SignInState signInState;
    public final int caseIndex;
    public SignInTextHandler(SignInActionState signInActionState, SignInState signInState, int i) {
        this.caseIndex = i;
        this.actionState = signInActionState;
        this.signInState = signInState;
    }

    @Override
    public Object invoke(Object obj) {
        // 0 selects email and 1 password; any other index goes to the code handler. The cast lets
        // null through but throws ClassCastException for a non-String.
        switch (this.caseIndex) {
            case 0:
                return SinglePageSignInViewContentKt.onEmailChanged(this.actionState, this.signInState, (String) obj);
            case 1:
                return SinglePageSignInViewContentKt.onPasswordChanged(this.actionState, this.signInState, (String) obj);
            default:
                return SinglePageSignInViewContentKt.onCodeChanged(this.actionState, this.signInState, (String) obj);
        }
    }
}
