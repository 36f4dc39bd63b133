/*
 * Carries the status of addAddress or updateAddress, both of which go through saveAddress, and
 * builds the executor that reports it.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerSaveAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerSaveAddressResponse extends Response<CustomerSaveAddressCallback> {


    public CustomerSessionManager$CustomerSaveAddressResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerSaveAddressCallback> setCallback(CustomerSaveAddressCallback callback) {
        // The executor reads the status from this response when it runs.
        return new CustomerSessionManager$CustomerSaveAddressResponseExecutor(this, callback, getStatus());
    }
}
