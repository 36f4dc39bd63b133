/*
 * Reduces an opt-out status to success or failure.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyOptOutCallback;

class CustomerSessionManager$CustomerOptOutOfLoyaltyResponseExecutor
        extends CallbackExecutor<CustomerLoyaltyOptOutCallback> {

    private final CustomerSessionManager$CustomerOptOutOfLoyaltyResponse response;

    CustomerSessionManager$CustomerOptOutOfLoyaltyResponseExecutor(
            CustomerSessionManager$CustomerOptOutOfLoyaltyResponse response, CustomerLoyaltyOptOutCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerLoyaltyOptOutCallback callback) {
        switch (response.getStatus()) {

            // The manager sets 0 only when the saved customer's loyalty status is Success and its
            // account status is CLOSED.
            case 0:
                callback.onOptOutSuccess();
                break;

            // Both -1 and -401 end here and are reported as a plain failure.
            default:
                callback.onOptOutFailure();
                break;
        }
    }
}
