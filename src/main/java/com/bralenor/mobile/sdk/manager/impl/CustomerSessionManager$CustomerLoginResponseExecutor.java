/*
 * Routes a login status to the login callback. -2 means the data source returned no customer, -1
 * means invalid credentials, and 0 means success with the customer and the failure list.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;

class CustomerSessionManager$CustomerLoginResponseExecutor extends CallbackExecutor<CustomerLoginCallback> {

    private final CustomerSessionManager$CustomerLoginResponse response;

    CustomerSessionManager$CustomerLoginResponseExecutor(CustomerSessionManager$CustomerLoginResponse response,
                                                         CustomerLoginCallback callback, int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerLoginCallback callback) {
        switch (response.getStatus()) {
            case -2:
                callback.onLoginError();
                break;

            case -1:
                callback.onLoginCredentialsFailure();
                break;

            case 0:
                callback.onLoginSuccess(response.customer, response.failures);
                break;

            // The login methods of CustomerSessionManager produce only -2, -1 and 0, so this
            // branch calls nothing.
            default:
                break;
        }
    }
}
