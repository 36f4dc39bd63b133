/*
 * Delivers results from two loads to a TermsAndConditionsViewModel. Selectors 0 and 1 carry the
 * success tiles and the error from the one-time-code tiles load, and any other selector passes a
 * String to the terms-text updater.
 */
package com.bralenor.domprofile.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TermsAndConditionsCallback implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ TermsAndConditionsViewModel viewModel;

    public TermsAndConditionsCallback(TermsAndConditionsViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The payload cast depends only on the selector, so pairing selector 2 or higher with a
        // non-String value throws ClassCastException.
        switch (this.selector) {
            case 0:
                return TermsAndConditionsViewModel$loadOneTimeCodeTiles$1.handleSuccess(this.viewModel, (OneTimeCodeTiles) value);
            case 1:
                return TermsAndConditionsViewModel$loadOneTimeCodeTiles$1.handleError(this.viewModel, (DOMHandlingError) value);
            default:
                return TermsAndConditionsViewModel$loadTermsAndConditions$1.updateTermsText(this.viewModel, (String) value);
        }
    }
}
