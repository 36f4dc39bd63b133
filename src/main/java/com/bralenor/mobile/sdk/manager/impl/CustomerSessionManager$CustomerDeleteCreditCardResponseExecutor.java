/*
 * Turns a delete-card status into a callback. -1, which comes from a RequestFailureException,
 * reports failure; 0 reports success together with the reload failure.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback;

class CustomerSessionManager$CustomerDeleteCreditCardResponseExecutor
        extends CallbackExecutor<CustomerDeleteCreditCardCallback> {

    private final CustomerSessionManager$CustomerDeleteCreditCardResponse response;

    CustomerSessionManager$CustomerDeleteCreditCardResponseExecutor(
            CustomerSessionManager$CustomerDeleteCreditCardResponse response, CustomerDeleteCreditCardCallback callback, int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerDeleteCreditCardCallback callback) {
        switch (response.getStatus()) {
            case -1:
                callback.onCardFailure();
                break;

            case 0:
                // Success means the delete call did not throw. A non-null failure here concerns
                // only the list refresh that followed.
                callback.onCardSuccess(response.failure);
                break;

            // The -401 status for an unauthorized delete reaches this branch, which calls nothing.
            default:
                break;
        }
    }
}
