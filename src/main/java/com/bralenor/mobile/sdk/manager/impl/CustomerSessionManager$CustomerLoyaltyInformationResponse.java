/*
 * Carries the status of loadCustomerLoyalty and creates the executor that reports it to a loyalty
 * callback.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerLoyaltyInformationResponse extends Response<CustomerLoyaltyCallback> {


    public CustomerSessionManager$CustomerLoyaltyInformationResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    @Override
    public CallbackExecutor<CustomerLoyaltyCallback> setCallback(CustomerLoyaltyCallback callback) {
        // enrollCustomerInLoyalty reads getStatus() directly instead of going through this
        // executor.
        return new CustomerSessionManager$CustomerLoyaltyInformationResponseExecutor(this, callback, getStatus());
    }
}
