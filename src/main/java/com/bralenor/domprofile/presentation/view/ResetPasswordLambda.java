/*
 * Adapts one-argument callbacks from the reset-password form into calls to ResetPasswordViewKt
 * handlers. The object captures the view model, the Android context and a snapshot-state holder
 * once. Each invoke call passes all three, plus the event value, to the handler picked by the
 * selector. The events are text changes and focus changes on the password and confirm-password
 * fields.
 */
package com.bralenor.domprofile.presentation.view;

import android.content.Context;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordLambda implements Function1 {

	// Selects which handler this shared lambda class dispatches to
	public final int classId;
	public final Context context;
	public final x2 stateHolder;
	public final ResetPasswordViewModel viewModel;

	/**
	 * The snapshotState argument is kept as stateHolder and passed to every handler, so every
	 * field event updates the same state.
	 */
	public ResetPasswordLambda(ResetPasswordViewModel resetPasswordViewModel, Context context,
														 b1 snapshotState, int i) {
		this.classId = i;
		this.viewModel = resetPasswordViewModel;
		this.context = context;
		this.stateHolder = snapshotState;
	}

	@Override
	public final Object invoke(Object obj) {
		// Selectors 0 and 2 expect a String argument, while 1 and 3 expect a Boolean. Passing the
		// wrong type throws ClassCastException, and a null Boolean throws NullPointerException on
		// unboxing.
		switch(this.classId) {
			case 0:
				return ResetPasswordViewKt.onPasswordChanged(this.viewModel, this.context,
						this.stateHolder, (String) obj);
			case 1:
				return ResetPasswordViewKt.onPasswordFocusChanged(this.viewModel, this.context,
						this.stateHolder, ((Boolean) obj).booleanValue());
			case 2:
				return ResetPasswordViewKt.onConfirmPasswordChanged(this.viewModel, this.context,
						this.stateHolder, (String) obj);
			default:
				return ResetPasswordViewKt.onConfirmPasswordFocusChanged(this.viewModel,
						this.context, this.stateHolder, ((Boolean) obj).booleanValue());
		}
	}
}
