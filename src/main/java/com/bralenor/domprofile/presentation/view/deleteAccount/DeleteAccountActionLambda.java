/*
 * Turns one-argument events from the delete-account sheet into calls on
 * DeleteAccountBottomSheetKt, all sharing one DeleteAccountAction. The selector decides whether
 * the argument is treated as a password focus flag, an autofill value or a semantics receiver.
 */
package com.bralenor.domprofile.presentation.view.deleteAccount;

import androidx.compose.ui.semantics.c0;
import androidx.compose.ui.text.h;

import kotlin.jvm.functions.Function1;

public final class DeleteAccountActionLambda implements Function1 {

	// Selects which handler this shared lambda class dispatches to
	public final int classId;
	public final DeleteAccountAction action;

	public DeleteAccountActionLambda(DeleteAccountAction deleteAccountAction, int i) {
		this.classId = i;
		this.action = deleteAccountAction;
	}

	@Override
	public final Object invoke(Object obj) {
		// Case 0 unboxes a Boolean, case 1 casts to h, and the default casts to c0. An argument of
		// any other type throws ClassCastException.
		switch(this.classId) {
			case 0:
				return DeleteAccountBottomSheetKt.onPasswordFocusChanged(this.action,
						((Boolean) obj).booleanValue());
			case 1:
				return DeleteAccountBottomSheetKt.onAutoFillPassword(this.action, (h) obj);
			default:
				return DeleteAccountBottomSheetKt.applyAutofillSemantics(this.action,
						(c0) obj);
		}
	}
}
