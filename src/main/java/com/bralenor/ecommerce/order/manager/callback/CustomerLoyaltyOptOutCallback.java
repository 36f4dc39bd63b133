/*
 * Success or failure of opting the customer out of loyalty.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerLoyaltyOptOutCallback extends Callback {

    void onOptOutFailure();
    void onOptOutSuccess();
}
