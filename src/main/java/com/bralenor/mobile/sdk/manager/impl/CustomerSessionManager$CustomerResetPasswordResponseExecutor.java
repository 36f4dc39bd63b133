/*
 * Reports a password reset as success for status 0 and as failure for anything else. In
 * resetPassword, anything else is -1, set for any exception.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerResetPasswordCallback;

class CustomerSessionManager$CustomerResetPasswordResponseExecutor
        extends CallbackExecutor<CustomerResetPasswordCallback> {

    private final CustomerSessionManager$CustomerResetPasswordResponse response;

    CustomerSessionManager$CustomerResetPasswordResponseExecutor(
            CustomerSessionManager$CustomerResetPasswordResponse response, CustomerResetPasswordCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerResetPasswordCallback callback) {

        // There is no separate branch for -401, because resetPassword never produces it.
        switch (response.getStatus()) {

        case 0:
            callback.onResetSuccess();
            break;

        default:
            callback.onResetFailure();
            break;
        }

    }
}
