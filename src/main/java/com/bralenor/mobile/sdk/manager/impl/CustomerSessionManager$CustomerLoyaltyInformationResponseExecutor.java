/*
 * Reports a loyalty lookup. 0 means the stored account is ACTIVE or SUSPENDED; -2 means loyalty
 * data came back but the customer is not enrolled.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyCallback;

class CustomerSessionManager$CustomerLoyaltyInformationResponseExecutor
        extends CallbackExecutor<CustomerLoyaltyCallback> {

    private final CustomerSessionManager$CustomerLoyaltyInformationResponse response;

    CustomerSessionManager$CustomerLoyaltyInformationResponseExecutor(
            CustomerSessionManager$CustomerLoyaltyInformationResponse response, CustomerLoyaltyCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerLoyaltyCallback callback) {
        switch (response.getStatus()) {
            case -2:
                callback.onLoyaltyEnrollFail();
                break;

            case 0:
                callback.onLoyaltyInformationSuccess();
                break;

            // Handles -1, when the data source returned no loyalty data, and -401 for an
            // unauthorized lookup.
            default:
                callback.onLoyaltyInformationFailure();
                break;
        }
    }
}
