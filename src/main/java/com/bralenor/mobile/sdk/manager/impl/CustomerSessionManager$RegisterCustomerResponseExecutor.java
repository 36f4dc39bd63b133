/*
 * Routes a registration status to the callback. Unlike the negative codes of the other executors,
 * these codes are positive.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback;

class CustomerSessionManager$RegisterCustomerResponseExecutor
        extends CallbackExecutor<RegisterCustomerCallback> {

    private final CustomerSessionManager$RegisterCustomerResponse response;

    CustomerSessionManager$RegisterCustomerResponseExecutor(
            CustomerSessionManager$RegisterCustomerResponse response, RegisterCustomerCallback callback, int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(RegisterCustomerCallback callback) {
        switch (response.getStatus()) {
            case 0:
                // 0 means registration and login both succeeded.
                callback.onCustomerRegistered(response.authorizedCustomer);
                break;
            case 1:
                // 1 comes from an EmailAlreadyUsedException.
                callback.onCustomerDuplicated();
                break;
            case 2:
                // 2 comes from an InvalidEmailException.
                callback.onInvalidCustomerEmail();
                break;
            case 3:
                // 3 comes from an InvalidPasswordException.
                callback.onInvalidCustomerPassword();
                break;
            case 5:
                // 5 means the account exists but the login did not report success.
                callback.onCustomerRegisteredLoginFailed(response.customer);
                break;
            case 4:
                // 4 means no customer id came back or an AddressNameAlreadyUsedException was
                // thrown.
                callback.onCustomerRegistrationFailure();
                break;

            // registerWithOauth produces no other status.
            default:
                break;
        }
    }


}
