/*
 * Outcomes of loading loyalty information, and of a failed enrollment.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerLoyaltyCallback extends Callback {

    void onLoyaltyEnrollFail();
    void onLoyaltyInformationFailure();
    void onLoyaltyInformationSuccess();
}
