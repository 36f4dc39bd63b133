/*
 * Exposes three password-field handlers of the finish sign-in view as a Kotlin Function1, each
 * receiving the same captured FinishSignInActionState plus the single call argument.
 */
package com.bralenor.domprofile.presentation.view.finishsignin;

import androidx.compose.ui.semantics.c0;
import androidx.compose.ui.text.h;

import kotlin.jvm.functions.Function1;

// Single-argument callback for the finish sign-in view; kind selects which handler runs
public final class FinishSignInFunctionAdapter implements Function1 {
    public final FinishSignInActionState state;
    public final int kind;
    public FinishSignInFunctionAdapter(FinishSignInActionState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to c0 for kind 0, to Boolean for kind 1 and to h for any other
        // kind; a mismatched type throws ClassCastException before the handler runs.
        switch (kind) {
            case 0:
                return FinishSignInViewKt.onPasswordSemantics(state, (c0) arg);
            case 1:
                return FinishSignInViewKt.onPasswordFocusChanged(state, (Boolean) arg);
            default:
                return FinishSignInViewKt.onPasswordAutofillSemantics(state, (h) arg);
        }
    }
}
