/*
 * Gives every button and toast action in the sign-in flow one no-argument function type bound to a
 * single SignInViewModel. The selector is fixed at construction. It picks a handler from the
 * OTP-method chooser, the passcode entry, the finish-sign-in or the sign-in screen, and invoke
 * passes that handler the stored view model. Because every branch shares one view model, actions
 * created for different screens all act on the same sign-in state.
 */
package com.bralenor.domprofile.presentation.view.chooseOtpMethod;

import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.finishsignin.FinishSignInViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SignInViewKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;

import kotlin.jvm.functions.Function0;

public final class ChooseOtpMethodSignInLambda implements Function0 {

	// Selects which action this shared lambda class dispatches to
	public final int classId;
	public final SignInViewModel viewModel;

	public ChooseOtpMethodSignInLambda(SignInViewModel signInViewModel, int i) {
		this.classId = i;
		this.viewModel = signInViewModel;
	}

	@Override
	public final Object invoke() {
		switch (this.classId) {
			// Selectors 0 to 2 belong to the OTP-method chooser: send a text, send an email, or
			// dismiss its error toast.
			case 0:
				return ChooseOtpMethodViewKt.onSendTextMeClicked(this.viewModel);
			case 1:
				return ChooseOtpMethodViewKt.onSendEmailMeClicked(this.viewModel);
			case 2:
				return ChooseOtpMethodViewKt.onDismissErrorToastClicked(this.viewModel);
			// Selectors 3 to 8 belong to the passcode entry screen, covering reset-dialog
			// dismissal, submitting the passcode, resending, toast dismissal and clearing the
			// chooser state.
			case 3:
				return EnterPasscodeViewKt.dismissResetDialogAndClearState(this.viewModel);
			case 4:
				return EnterPasscodeViewKt.signInWithPasscode(this.viewModel);
			case 5:
				return EnterPasscodeViewKt.resendCodeAndChooseOtpMethod(this.viewModel);
			case 6:
				return EnterPasscodeViewKt.dismissInvalidPasscodeToast(this.viewModel);
			case 7:
				return EnterPasscodeViewKt.dismissChooseOtpErrorToast(this.viewModel);
			case 8:
				return EnterPasscodeViewKt.clearChooseOtpState(this.viewModel);
			// Selectors 9 to 12 belong to the finish-sign-in screen.
			case 9:
				return FinishSignInViewKt.onSignIn(this.viewModel);
			case 10:
				return FinishSignInViewKt.onFetchOtcMaskedPhone(this.viewModel);
			case 11:
				return FinishSignInViewKt.onResetSignInAttempt(this.viewModel);
			case 12:
				return FinishSignInViewKt.onDismissErrorToast(this.viewModel);
			// Selectors 13 to 15 and the default belong to the sign-in screen.
			case 13:
				return SignInViewKt.handleFetchOtcMaskedPhone(this.viewModel);
			case 14:
				return SignInViewKt.handleResetSignInAttempt(this.viewModel);
			case 15:
				return SignInViewKt.handleDismissErrorToast(this.viewModel);
			// The fallback for every unlisted value: selector 16, 17 or -1 all trigger the
			// continue click.
			default:
				return SignInViewKt.handleContinueClick(this.viewModel);
		}
	}
}
