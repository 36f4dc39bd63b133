/*
 * Carries the status produced by enrollCustomerInLoyalty and pairs it with a loyalty-enroll
 * callback through a dedicated executor.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerEnrollInLoyaltyResponse extends Response<CustomerLoyaltyEnrollCallback> {


    public CustomerSessionManager$CustomerEnrollInLoyaltyResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerLoyaltyEnrollCallback> setCallback(CustomerLoyaltyEnrollCallback callback) {
        // The executor switches on this response's status when it runs.
        return new CustomerSessionManager$CustomerEnrollInLoyaltyResponseExecutor(this, callback, getStatus());
    }
}
