/*
 * Carries the status of updateCustomer and creates the executor that maps it to the update
 * callback.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerUpdateResponse extends Response<CustomerUpdateCallback> {


    public CustomerSessionManager$CustomerUpdateResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerUpdateCallback> setCallback(CustomerUpdateCallback callback) {
        // The executor reads the status back from this response.
        return new CustomerSessionManager$CustomerUpdateResponseExecutor(this, callback, getStatus());
    }
}
