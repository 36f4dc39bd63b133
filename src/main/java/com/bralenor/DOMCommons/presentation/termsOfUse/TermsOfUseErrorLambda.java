/*
 * Routes the result of loading the terms of use to the view model. `kind` 0 treats the argument as
 * the loaded String and calls the success handler. Any other value treats it as a DOMHandlingError
 * and calls the error handler.
 */
package com.bralenor.domcommons.presentation.termsOfUse;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class TermsOfUseErrorLambda implements Function1 {
    // Selects between the success and the error handler.
    public final int kind;
    public final TermsOfUseViewModel viewModel;

    public TermsOfUseErrorLambda(TermsOfUseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // For kind 0, an argument that is not a String throws ClassCastException.
                return TermsOfUseViewModel$loadTermsOfUse$2.handleSuccess(this.viewModel, (String) argument);
            default:
                return TermsOfUseViewModel$loadTermsOfUse$2.handleError(this.viewModel, (DOMHandlingError) argument);
        }
    }
}
