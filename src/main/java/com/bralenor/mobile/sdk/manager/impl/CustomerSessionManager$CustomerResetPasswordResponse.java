/*
 * Carries the status of resetPassword and wraps it, with a callback, in the executor that reports
 * it.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerResetPasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerResetPasswordResponse extends Response<CustomerResetPasswordCallback> {


    public CustomerSessionManager$CustomerResetPasswordResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerResetPasswordCallback> setCallback(CustomerResetPasswordCallback callback) {
        // Each call creates a fresh executor bound to this response.
        return new CustomerSessionManager$CustomerResetPasswordResponseExecutor(this, callback, getStatus());
    }
}
