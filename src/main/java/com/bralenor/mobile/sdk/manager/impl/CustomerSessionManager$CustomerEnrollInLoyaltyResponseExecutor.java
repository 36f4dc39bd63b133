/*
 * Maps an enrollment status to one of four callback methods.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback;

class CustomerSessionManager$CustomerEnrollInLoyaltyResponseExecutor
        extends CallbackExecutor<CustomerLoyaltyEnrollCallback> {

    private final CustomerSessionManager$CustomerEnrollInLoyaltyResponse response;

    CustomerSessionManager$CustomerEnrollInLoyaltyResponseExecutor(
            CustomerSessionManager$CustomerEnrollInLoyaltyResponse response, CustomerLoyaltyEnrollCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerLoyaltyEnrollCallback callback) {
        switch (response.getStatus()) {

            // 0 means the follow-up loyalty lookup found the account ACTIVE or SUSPENDED.
            case 0:
                callback.onLoyaltyEnrollSuccess();
                break;

            // -2 means the customer save threw a non-authorization exception or returned null.
            case -2:
                callback.onSaveCustomerFailure();
                break;

            // -3 means the save worked but the lookup found the customer not enrolled.
            case -3:
                callback.onLoyaltyEnrollFailure();
                break;

            // Covers -1 from a loyalty lookup that failed or was unauthorized, and -401 from an
            // unauthorized save.
            default:
                callback.onRequestFailure();
                break;
        }
    }
}
