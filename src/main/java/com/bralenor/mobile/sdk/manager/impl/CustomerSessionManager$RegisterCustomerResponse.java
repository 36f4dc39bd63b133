/*
 * Holds the result of registration: a status plus one of two customers. It is the logged-in
 * customer when the follow-up login worked, or the customer that was created but not logged in.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;

class CustomerSessionManager$RegisterCustomerResponse extends Response<RegisterCustomerCallback> {

    /**
     * Set by the constructor used for status 0; it stays null otherwise.
     */
    AuthorizedCustomer authorizedCustomer;

    /**
     * Set by the constructor used for status 5 and holds the customer that registerCustomer
     * returned.
     */
    Customer customer;


    public CustomerSessionManager$RegisterCustomerResponse(CustomerSessionManager manager, final int status) {
        super(status);
    }

    public CustomerSessionManager$RegisterCustomerResponse(CustomerSessionManager manager, final int status,
                                                           AuthorizedCustomer authorizedCustomer) {
        super(status);
        this.authorizedCustomer = authorizedCustomer;
    }

    /**
     * This overload is chosen for status 5, so the caller still receives the created account when
     * login fails.
     */
    public CustomerSessionManager$RegisterCustomerResponse(CustomerSessionManager manager, final int status,
                                                           Customer customer) {
        super(status);
        this.customer = customer;
    }

    @Override
    public CallbackExecutor<RegisterCustomerCallback> setCallback(RegisterCustomerCallback callback) {
        return new CustomerSessionManager$RegisterCustomerResponseExecutor(this, callback, getStatus());
    }

}
