/*
 * Binds one ResetPasswordViewModel to a no-argument action. Depending on the selector, invoke
 * either submits the reset or dismisses the error toast.
 */
package com.bralenor.domprofile.presentation.view;

import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel;

import kotlin.jvm.functions.Function0;

public final class ResetPasswordViewModelLambda implements Function0 {

	// Selects which action this shared lambda class dispatches to
	public final int classId;
	public final ResetPasswordViewModel viewModel;

	public ResetPasswordViewModelLambda(ResetPasswordViewModel resetPasswordViewModel, int i) {
		this.classId = i;
		this.viewModel = resetPasswordViewModel;
	}

	@Override
	public final Object invoke() {
		switch(this.classId) {
			case 0:
				return ResetPasswordViewKt.onResetPasswordClick(this.viewModel);
			// Any selector other than 0, including a negative one, dismisses the error toast.
			default:
				return ResetPasswordViewKt.dismissErrorToast(this.viewModel);
		}
	}
}
