/*
 * Holds the result of a login: a status and, on success, the logged-in customer. On success it
 * also holds the optional steps that failed while loading the customer's extra data.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoginCallback$OptionalProcessFailure;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;

class CustomerSessionManager$CustomerLoginResponse extends Response<CustomerLoginCallback> {

    /**
     * Set only by the four-argument constructor, which the manager uses for status 0.
     */
    AuthorizedCustomer customer;

    /**
     * On success it may be empty but is not null, because both login paths build it from a list
     * with toArray.
     */
    CustomerLoginCallback$OptionalProcessFailure[] failures;


    public CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager manager, int statusCode) {
        super(statusCode);
    }

    public CustomerSessionManager$CustomerLoginResponse(CustomerSessionManager manager, int statusCode,
                                                        AuthorizedCustomer customer, CustomerLoginCallback$OptionalProcessFailure[] failures) {
        super(statusCode);
        this.customer = customer;
        this.failures = failures;
    }

    @Override
    public CallbackExecutor<CustomerLoginCallback> setCallback(CustomerLoginCallback callback) {
        return new CustomerSessionManager$CustomerLoginResponseExecutor(this, callback, getStatus());
    }
}
