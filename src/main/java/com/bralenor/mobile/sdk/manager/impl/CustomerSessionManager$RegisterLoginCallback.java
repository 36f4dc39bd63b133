/*
 * Captures the login that registerWithOauth runs right after creating an account. On success it
 * sets the shared status to 0 and stores the customer both in the session and in the caller's
 * one-element array. The two failure methods leave the status at its initial 5.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoginCallback$OptionalProcessFailure;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;

import java.util.concurrent.atomic.AtomicInteger;

class CustomerSessionManager$RegisterLoginCallback implements CustomerLoginCallback {

    final CustomerSessionManager manager;
    /**
     * Starts at 5 in registerWithOauth, and only onLoginSuccess changes it.
     */
    final AtomicInteger loginStatus;
    /**
     * Index 0 receives the logged-in customer; registerWithOauth reads it only when the status is
     * 0.
     */
    final AuthorizedCustomer[] authorizedCustomers;


    CustomerSessionManager$RegisterLoginCallback(CustomerSessionManager manager,
                                                 AtomicInteger loginStatus, AuthorizedCustomer[] authorizedCustomers) {
        this.manager = manager;
        this.loginStatus = loginStatus;
        this.authorizedCustomers = authorizedCustomers;
    }

    @Override
    public void onLoginSuccess(AuthorizedCustomer customer, CustomerLoginCallback$OptionalProcessFailure[] optionalProcessFailures) {
        loginStatus.set(0);
        CustomerAgent.setCustomer(manager.getSession(), customer);
        authorizedCustomers[0] = customer;
    }

    @Override
    public void onLoginCredentialsFailure() {
    }

    @Override
    public void onLoginError() {
    }
}
