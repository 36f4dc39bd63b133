/*
 * Turns keyboard actions on the email and password fields into calls to
 * SinglePageSignInViewContentKt, passing the stored g2 instance and SignInActionState along with
 * the z0 argument.
 */
package com.bralenor.domprofile.presentation.view.signIn;

import androidx.compose.foundation.text.z0;
import androidx.compose.ui.platform.g2;

import kotlin.jvm.functions.Function1;

// Runs one of several keyboard-action lambda bodies, chosen by caseIndex.
public final class SignInFieldHandler implements Function1 {
    public final g2 platform;
    public final SignInActionState state;
    public final int caseIndex;
    public SignInFieldHandler(g2 platform, SignInActionState signInActionState, int i) {
        this.caseIndex = i;
        this.platform = platform;
        this.state = signInActionState;
    }

    @Override
    public Object invoke(Object obj) {
        // Index 0 routes to the email handler and any other value to the password one; an argument
        // that is not a z0 throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return SinglePageSignInViewContentKt.onEmailKeyboardAction(this.platform, this.state, (z0) obj);
            default:
                return SinglePageSignInViewContentKt.onPasswordKeyboardAction(this.platform, this.state, (z0) obj);
        }
    }
}
