/*
 * Turns a TermsAndConditionsViewModel into a Kotlin Function0 that passes the captured view model
 * to one of two top-level error-toast dismissal functions and returns their result.
 */
package com.bralenor.domprofile.presentation.view.otcTermsAndConditions;

import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsViewKt;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;

import kotlin.jvm.functions.Function0;

// No-argument callback bound to a terms and conditions view model; kind selects which handler runs
public final class OtcTermsViewModelAction implements Function0 {
    public final TermsAndConditionsViewModel viewModel;
    public final int kind;
    public OtcTermsViewModelAction(TermsAndConditionsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke() {
        // Kind 0 uses the OTC terms view's function; any other kind, including values above 1,
        // uses the general terms view's function.
        switch (kind) {
            case 0:
                return OTCTermsAndConditionsViewKt.dismissErrorToastLambda(viewModel);
            default:
                return TermsAndConditionsViewKt.invokeDismissErrorToast(viewModel);
        }
    }
}
