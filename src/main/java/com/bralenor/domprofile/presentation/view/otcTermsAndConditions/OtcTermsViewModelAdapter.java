/*
 * Binds a TermsAndConditionsViewModel and an int so a terms and conditions screen can be supplied
 * as a Kotlin Function2 of a Composer and an Integer. invoke passes the captured pair first, then
 * the two cast arguments.
 */
package com.bralenor.domprofile.presentation.view.otcTermsAndConditions;

import androidx.compose.runtime.Composer;

import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsViewKt;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;

import kotlin.jvm.functions.Function2;

// Composable view bound to a terms and conditions view model; kind selects which view is rendered
public final class OtcTermsViewModelAdapter implements Function2 {
    public final TermsAndConditionsViewModel viewModel;
    /**
     * Passed straight through as the int argument ahead of the Composer; nothing here reads it.
     */
    public final int index;
    public final int kind;
    public OtcTermsViewModelAdapter(TermsAndConditionsViewModel viewModel, int index, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
    }
    @Override
	public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 renders the OTC view; any other kind renders the general terms view.
        switch (kind) {
            case 0:
                return OTCTermsAndConditionsViewKt.viewLambda(viewModel, index, (Composer) arg1, (Integer) arg2);
            default:
                return TermsAndConditionsViewKt.invokeTermsAndConditionsView(viewModel, index, (Composer) arg1, (Integer) arg2);
        }
    }
}
