/*
 * Carries the status of removeAddress and builds the executor that turns it into a delete-address
 * callback.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerDeleteAddressResponse extends Response<CustomerDeleteAddressCallback> {


    public CustomerSessionManager$CustomerDeleteAddressResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerDeleteAddressCallback> setCallback(CustomerDeleteAddressCallback callback) {
        // The executor keeps a reference to this response and reads its status when it runs.
        return new CustomerSessionManager$CustomerDeleteAddressResponseExecutor(this, callback, getStatus());
    }
}
