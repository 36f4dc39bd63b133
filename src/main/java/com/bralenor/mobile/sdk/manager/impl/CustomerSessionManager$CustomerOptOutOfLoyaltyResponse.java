/*
 * Carries the status of optOutCustomerOfLoyalty and hands it, together with a callback, to the
 * opt-out executor.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyOptOutCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerOptOutOfLoyaltyResponse extends Response<CustomerLoyaltyOptOutCallback> {


    public CustomerSessionManager$CustomerOptOutOfLoyaltyResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerLoyaltyOptOutCallback> setCallback(CustomerLoyaltyOptOutCallback callback) {
        // Builds a new executor for each call, and each one reads this same response's status.
        return new CustomerSessionManager$CustomerOptOutOfLoyaltyResponseExecutor(this, callback, getStatus());
    }
}
