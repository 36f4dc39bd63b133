/*
 * Captures an input string and applies it to a SignInFormState supplied later, returning whatever
 * the chosen static SignInViewModel helper produces. Selectors 0 and 1 pick two specific helpers,
 * and any other value uses the copy helper.
 */
package com.bralenor.domprofile.presentation.viewModel;

import com.bralenor.domprofile.presentation.state.SignInFormState;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SignInFormStateCallback implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Fixed at construction, so every invocation applies the same text to whatever state it
     * receives.
     */
    public final /* synthetic */ String input;

    public SignInFormStateCallback(String input, int selector) {
        this.selector = selector;
        this.input = input;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return SignInViewModel.applyInputToFormState(this.input, (SignInFormState) value);
            case 1:
                return SignInViewModel.replaceFormStateInput(this.input, (SignInFormState) value);
            default:
                return SignInViewModel.copyFormStateWithInput(this.input, (SignInFormState) value);
        }
    }
}
