/*
 * Forwards two-argument form updates from the passcode, finish-sign-in and sign-in screens to one
 * SignInViewModel. invoke casts the arguments to a SignInFormState and a SignInValidationType. It
 * then passes them, with the stored view model, to the screen-specific form handler chosen by the
 * selector.
 */
package com.bralenor.domprofile.presentation.view.enterPasscode;

import com.bralenor.domprofile.presentation.state.SignInFormState;
import com.bralenor.domprofile.presentation.utils.SignInValidationType;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SignInViewKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;

import kotlin.jvm.functions.Function2;

public final class EnterPasscodeFormLambda implements Function2 {

	// Selects which handler this shared lambda class dispatches to
	public final int classId;
	public final SignInViewModel viewModel;

	public EnterPasscodeFormLambda(SignInViewModel signInViewModel, int i) {
		this.classId = i;
		this.viewModel = signInViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The argument types are the same in all three branches, so only the selector decides
		// which screen's handler runs. Selector 0 means passcode entry, 1 means finish sign-in,
		// and any other value means the sign-in screen.
		switch(this.classId) {
			case 0:
				return EnterPasscodeViewKt.updateSignInFormState(this.viewModel,
						(SignInFormState) obj, (SignInValidationType) obj2);
			case 1:
				return FinishSignInViewKt.onFormStateChanged(this.viewModel,
						(SignInFormState) obj, (SignInValidationType) obj2);
			default:
				return SignInViewKt.onFormStateChanged(this.viewModel, (SignInFormState) obj,
						(SignInValidationType) obj2);
		}
	}
}
