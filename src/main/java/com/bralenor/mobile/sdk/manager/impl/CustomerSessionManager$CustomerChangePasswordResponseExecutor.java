/*
 * Translates a password-change status into exactly one callback method: -3 is an invalid password,
 * -2 an invalid email and 0 success. Every other value, including the -1 and -401 that
 * changePassword sets, goes to the failure method.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerChangePasswordCallback;

class CustomerSessionManager$CustomerChangePasswordResponseExecutor
        extends CallbackExecutor<CustomerChangePasswordCallback> {

    private final CustomerSessionManager$CustomerChangePasswordResponse response;

    CustomerSessionManager$CustomerChangePasswordResponseExecutor(
            CustomerSessionManager$CustomerChangePasswordResponse response, CustomerChangePasswordCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerChangePasswordCallback callback) {
        // Switches on the response's status rather than on the statusCode passed to the
        // constructor. Both come from the same getStatus() call in setCallback.
        switch (response.getStatus()) {
        case -3:
            callback.onChangePasswordInvalidPassword();
            break;

        case -2:
            callback.onChangePasswordInvalidEmail();
            break;

        case 0:
            callback.onChangePasswordSucess();
            break;

        default:
            callback.onChangePasswordFailure();
            break;
        }
    }
}
