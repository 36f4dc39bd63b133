/*
 * Lets a sign-in view model and an Android Context be passed wherever a Kotlin Function0 callback
 * is expected. invoke forwards both captured references to one of two top-level handlers and
 * returns whatever that handler returns.
 */
package com.bralenor.domprofile.presentation.view.finishsignin;

import android.content.Context;

import com.bralenor.domprofile.presentation.view.signIn.SignInViewKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;

import kotlin.jvm.functions.Function0;

// No-argument callback bound to a sign-in view model and context; kind selects which handler runs
public final class FinishSignInContextAction implements Function0 {
    public final SignInViewModel model;
    public final Context context;
    public final int kind;
    public FinishSignInContextAction(SignInViewModel model, Context context, int kind) {
        this.kind = kind;
        this.model = model;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        // Only kind 0 runs the validation update; every other value, including negatives,
        // initializes sign-in.
        switch (kind) {
            case 0:
                return FinishSignInViewKt.onUpdateSignInValidations(model, context);
            default:
                return SignInViewKt.initializeSignIn(model, context);
        }
    }
}
