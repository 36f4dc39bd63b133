/*
 * Turns one-argument results for two view models into calls on static handlers, with the handler
 * chosen by a selector fixed at construction. The owner is held as the base ViewModel type and
 * cast in each branch. Selectors 0 and 1 therefore need a DeleteAccountViewModel owner, and any
 * other value needs a SignUpViewModel.
 */
package com.bralenor.domprofile.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import com.bralenor.domcommons.domain.models.SignUpResult;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AccountResultCallback implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ ViewModel owner;

    public AccountResultCallback(ViewModel owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // Both the owner and the value are cast only here, so an owner or value of the wrong type
        // for the chosen branch throws ClassCastException at invoke time.
        switch (this.selector) {
            case 0:
                return DeleteAccountViewModel$confirmDeleteAccount$2.handleLoadingResult((DeleteAccountViewModel) this.owner, (Boolean) value);
            case 1:
                return DeleteAccountViewModel$confirmDeleteAccount$2.handleDeleteError((DeleteAccountViewModel) this.owner, (DOMHandlingError) value);
            default:
                return SignUpViewModel$signUp$2.handleSignUpResult((SignUpViewModel) this.owner, (SignUpResult) value);
        }
    }
}
