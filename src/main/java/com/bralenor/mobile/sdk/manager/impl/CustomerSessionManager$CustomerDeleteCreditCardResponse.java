/*
 * Holds the outcome of deleteCreditCard: a status and, on success, any failure from reloading the
 * customer's card list after the delete.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerDeleteCreditCardCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoadCreditCardsCallback$OptionalFailure;
import com.bralenor.ecommerce.order.manager.callback.Response;

class CustomerSessionManager$CustomerDeleteCreditCardResponse extends Response<CustomerDeleteCreditCardCallback> {

    /**
     * Null either when the reload recorded no failure or when the two-argument constructor was
     * used for an error status. The executor reads it only for status 0.
     */
    CustomerLoadCreditCardsCallback$OptionalFailure failure;


    public CustomerSessionManager$CustomerDeleteCreditCardResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    public CustomerSessionManager$CustomerDeleteCreditCardResponse(CustomerSessionManager manager, final int status,
                                                                   CustomerLoadCreditCardsCallback$OptionalFailure failure) {
        super(status);
        this.failure = failure;
    }

    @Override
    public CallbackExecutor<CustomerDeleteCreditCardCallback> setCallback(CustomerDeleteCreditCardCallback callback) {
        return new CustomerSessionManager$CustomerDeleteCreditCardResponseExecutor(this, callback, getStatus());
    }
}
