/*
 * Delivers a card-list result. -1 means the data source returned null; 0 passes the list to
 * onCardSuccess.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;

class CustomerSessionManager$CustomerLoadAllCreditCardsResponseExecutor
        extends CallbackExecutor<CustomerLoadCreditCardsCallback> {

    private final CustomerSessionManager$CustomerLoadAllCreditCardsResponse response;

    CustomerSessionManager$CustomerLoadAllCreditCardsResponseExecutor(
            CustomerSessionManager$CustomerLoadAllCreditCardsResponse response, CustomerLoadCreditCardsCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerLoadCreditCardsCallback callback) {
        switch (response.getStatus()) {
            case -1:
                callback.onCardFailure();
                break;

            case 0:
                callback.onCardSuccess(response.creditCardPaymentList);
                break;

            // -401 reaches this branch, and no callback method is called, including
            // onUnauthorized.
            default:
                break;
        }
    }
}
