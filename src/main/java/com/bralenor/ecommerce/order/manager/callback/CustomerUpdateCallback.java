/*
 * Outcomes of updating the customer: success, a duplicate email, a phone number failure, or
 * another failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

public interface CustomerUpdateCallback extends Callback {

    void onDuplicateEmailFailure();
    void onPhoneNumberUpdateFailure();
    void onUpdateFailure();
    void onUpdateSucess();
}
