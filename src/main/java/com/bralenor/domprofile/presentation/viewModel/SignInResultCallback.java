/*
 * Sends asynchronous sign-in results back to a SignInViewModel through one callback type with
 * eight branches. Selectors come in pairs, one pair per operation. The even values 0, 2, 4 and 6
 * carry a success payload: the masked phone, the customer info, the requested one-time code and
 * the customer info after passcode sign-in. The odd values carry a DOMHandlingError for the same
 * operation.
 */
package com.bralenor.domprofile.presentation.viewModel;

import com.bralenor.domcommons.domain.models.CustomerInfo;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OtcMaskedPhone;
import com.bralenor.domprofile.domain.model.loginOneTimeCode.RequestOneTimeCode;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SignInResultCallback implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Passed as the first argument to every handler, so each result updates this one view model.
     */
    public final /* synthetic */ SignInViewModel viewModel;

    public SignInResultCallback(SignInViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Any value outside 0 to 6, not only 7, reaches the passcode error branch. The selector
        // must match the payload type this instance will receive, or the cast throws.
        switch (this.selector) {
            case 0:
                return SignInViewModel$fetchOtcMaskedPhone$2.handleMaskedPhone(this.viewModel, (OtcMaskedPhone) value);
            case 1:
                return SignInViewModel$fetchOtcMaskedPhone$2.handleMaskedPhoneError(this.viewModel, (DOMHandlingError) value);
            case 2:
                return SignInViewModel$onSignIn$2.handleSignInSuccess(this.viewModel, (CustomerInfo) value);
            case 3:
                return SignInViewModel$onSignIn$2.handleSignInError(this.viewModel, (DOMHandlingError) value);
            case 4:
                return SignInViewModel$sendChooseOTPMethod$1.handleOneTimeCodeRequested(this.viewModel, (RequestOneTimeCode) value);
            case 5:
                return SignInViewModel$sendChooseOTPMethod$1.handleOneTimeCodeRequestError(this.viewModel, (DOMHandlingError) value);
            case 6:
                return SignInViewModel$signInWithPasscode$2.handlePasscodeSignInSuccess(this.viewModel, (CustomerInfo) value);
            default:
                return SignInViewModel$signInWithPasscode$2.handlePasscodeSignInError(this.viewModel, (DOMHandlingError) value);
        }
    }
}
