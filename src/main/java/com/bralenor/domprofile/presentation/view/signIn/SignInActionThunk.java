/*
 * Bundles a SignInActionState with an index into a zero-argument callback for the sign-in screen's
 * buttons, forwarding to the matching SinglePageSignInViewContentKt handler with the stored state
 * and returning its result.
 */
package com.bralenor.domprofile.presentation.view.signIn;

import kotlin.jvm.functions.Function0;

// Runs one of several lambda bodies, chosen by caseIndex.
public final class SignInActionThunk implements Function0 {
    public final SignInActionState state;
    public final int caseIndex;
    public SignInActionThunk(SignInActionState signInActionState, int i) {
        this.caseIndex = i;
        this.state = signInActionState;
    }

    @Override
    public Object invoke() {
        // Indices 0 to 2 pick sign-in, create-account and forgot-password; any other value, such
        // as 3 or -1, closes.
        switch (this.caseIndex) {
            case 0:
                return SinglePageSignInViewContentKt.onSignInClicked(this.state);
            case 1:
                return SinglePageSignInViewContentKt.onCreateAccountClicked(this.state);
            case 2:
                return SinglePageSignInViewContentKt.onForgotPasswordClicked(this.state);
            default:
                return SinglePageSignInViewContentKt.onCloseClicked(this.state);
        }
    }
}
