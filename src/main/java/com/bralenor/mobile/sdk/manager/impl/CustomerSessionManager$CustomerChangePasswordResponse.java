/*
 * Carries the status of a changePassword call. Once a callback is supplied, it wraps both in an
 * executor that picks the callback method from the status.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerChangePasswordCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerChangePasswordResponse extends Response<CustomerChangePasswordCallback> {


    public CustomerSessionManager$CustomerChangePasswordResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerChangePasswordCallback> setCallback(CustomerChangePasswordCallback callback) {
        // Passes this response so the executor reads the status from it. The status argument goes
        // to the base executor.
        return new CustomerSessionManager$CustomerChangePasswordResponseExecutor(this, callback, getStatus());
    }
}
