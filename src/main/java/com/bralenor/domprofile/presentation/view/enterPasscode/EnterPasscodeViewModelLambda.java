/*
 * Routes one-argument callbacks from the passcode entry, finish-sign-in and sign-in screens to
 * handlers that all take the same SignInViewModel. The selector fixes both the handler and the
 * type the argument is cast to. Effect setup receives a k0, validation triggers receive a
 * SignInValidationType, and autofill receives a String.
 */
package com.bralenor.domprofile.presentation.view.enterPasscode;

import androidx.compose.runtime.k0;

import com.bralenor.domprofile.presentation.utils.SignInValidationType;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SignInViewKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;

import kotlin.jvm.functions.Function1;

public final class EnterPasscodeViewModelLambda implements Function1 {

	// Selects which handler this shared lambda class dispatches to
	public final int classId;
	public final SignInViewModel viewModel;

	public EnterPasscodeViewModelLambda(SignInViewModel signInViewModel, int i) {
		this.classId = i;
		this.viewModel = signInViewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		// Selectors 0, 2 and 5 build screen effects from a k0 argument. Selectors 1, 3 and 6 take
		// a SignInValidationType. Selectors 4 and 7 to 9 take an autofilled String. A mismatched
		// argument type throws ClassCastException.
		switch (this.classId) {
			case 0:
				return EnterPasscodeViewKt.createDisposableEffect(this.viewModel, (k0) obj);
			case 1:
				return EnterPasscodeViewKt.validateOneTimePasscode(this.viewModel, (SignInValidationType) obj);
			case 2:
				return FinishSignInViewKt.createSignInDisposableEffect(this.viewModel, (k0) obj);
			case 3:
				return FinishSignInViewKt.onPasswordAsyncValidation(this.viewModel, (SignInValidationType) obj);
			case 4:
				return FinishSignInViewKt.onAutofillPassword(this.viewModel, (String) obj);
			case 5:
				return SignInViewKt.createClearStateEffect(this.viewModel, (k0) obj);
			case 6:
				return SignInViewKt.handleValidationTrigger(this.viewModel, (SignInValidationType) obj);
			case 7:
				return SignInViewKt.handleEmailAutofill(this.viewModel, (String) obj);
			case 8:
				return SignInViewKt.handleOtcEmailAutofill(this.viewModel, (String) obj);
			// Selector 9 and every unlisted value pass the argument to password autofill. A null
			// argument still passes the String cast.
			default:
				return SignInViewKt.handlePasswordAutofill(this.viewModel, (String) obj);
		}
	}
}
