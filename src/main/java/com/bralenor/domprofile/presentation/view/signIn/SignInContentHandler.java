/*
 * Adapts a SignInActionState to the sign-in form's one-argument callbacks: focus and remember-me
 * changes, link clicks and semantics blocks. The index picks a SinglePageSignInViewContentKt
 * handler, and the untyped argument is cast to the type that handler takes before the call.
 */
package com.bralenor.domprofile.presentation.view.signIn;

import androidx.compose.ui.semantics.c0;
import androidx.compose.ui.text.h;

import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies, chosen by caseIndex.
public final class SignInContentHandler implements Function1 {
    public final SignInActionState state;
    public final int caseIndex;
    public SignInContentHandler(SignInActionState signInActionState, int i) {
        this.caseIndex = i;
        this.state = signInActionState;
    }

    @Override
    public Object invoke(Object obj) {
        // The index must match the argument the caller passes: 0, 2 and 7 expect a Boolean, which
        // is unboxed so null throws NullPointerException; 3 to 5 expect h; 1, 6 and any other
        // value expect c0. A mismatch throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return SinglePageSignInViewContentKt.onEmailFocusChanged(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return SinglePageSignInViewContentKt.emailFieldSemantics(this.state, (c0) obj);
            case 2:
                return SinglePageSignInViewContentKt.onPasswordFocusChanged(this.state, ((Boolean) obj).booleanValue());
            case 3:
                return SinglePageSignInViewContentKt.onTermsLinkClicked(this.state, (h) obj);
            case 4:
                return SinglePageSignInViewContentKt.onPrivacyLinkClicked(this.state, (h) obj);
            case 5:
                return SinglePageSignInViewContentKt.onForgotPasswordLinkClicked(this.state, (h) obj);
            case 6:
                return SinglePageSignInViewContentKt.passwordFieldSemantics(this.state, (c0) obj);
            case 7:
                return SinglePageSignInViewContentKt.onRememberMeChanged(this.state, ((Boolean) obj).booleanValue());
            default:
                return SinglePageSignInViewContentKt.rememberMeSemantics(this.state, (c0) obj);
        }
    }
}
