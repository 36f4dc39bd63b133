/*
 * Outcomes of loyalty enrollment: success, an enrollment failure, a request failure, or a failure
 * to save the customer.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerLoyaltyEnrollCallback extends Callback {

    void onLoyaltyEnrollFailure();
    void onLoyaltyEnrollSuccess();
    void onRequestFailure();
    void onSaveCustomerFailure();
}
