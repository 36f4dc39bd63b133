/*
 * Puts two stateless one-argument handlers behind one callback type. Selector 0 passes a
 * CustomerInfo to the personal-info discard handler, and any other selector passes a
 * SendResetPasswordResult to the reset-email result handler.
 */
package com.bralenor.domprofile.presentation.viewModel;

import com.bralenor.domcommons.domain.models.CustomerInfo;
import com.bralenor.domprofile.domain.model.SendResetPasswordResult;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ProfileResultCallback implements Function1 {
    public final /* synthetic */ int selector;

    public ProfileResultCallback(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // No owner is captured, so each handler receives only the incoming value and nothing from
        // the creator.
        switch (this.selector) {
            case 0:
                return PersonalInfoViewModel$onSavePersonalInfo$1.discardCustomerInfo((CustomerInfo) value);
            default:
                return SendResetPasswordViewModel$onSendEmail$2.ignoreResult((SendResetPasswordResult) value);
        }
    }
}
