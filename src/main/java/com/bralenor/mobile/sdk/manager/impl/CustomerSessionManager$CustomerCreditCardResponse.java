/*
 * Holds the result of adding or updating a saved card: a status, the card the data source
 * returned, and any failure from reloading the card list afterwards. Only the success paths in the
 * manager use the four-argument constructor. Error statuses leave both fields null.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoadCreditCardsCallback$OptionalFailure;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

class CustomerSessionManager$CustomerCreditCardResponse extends Response<CustomerCreditCardCallback> {

    /**
     * Read by the executor only for status 0.
     */
    CreditCardPayment creditCardPayment;

    /**
     * Null when the follow-up card reload recorded no failure. Otherwise it is the request or
     * unauthorized failure written by the reload callback.
     */
    CustomerLoadCreditCardsCallback$OptionalFailure failure;


    public CustomerSessionManager$CustomerCreditCardResponse(CustomerSessionManager manager, final int status) {
        super(status);
    }

    public CustomerSessionManager$CustomerCreditCardResponse(CustomerSessionManager manager, final int status,
                                                             CreditCardPayment creditCardPayment, CustomerLoadCreditCardsCallback$OptionalFailure failure) {
        super(status);
        this.creditCardPayment = creditCardPayment;
        this.failure = failure;
    }

    @Override
    public CallbackExecutor<CustomerCreditCardCallback> setCallback(CustomerCreditCardCallback callback) {
        return new CustomerSessionManager$CustomerCreditCardResponseExecutor(this, callback, getStatus());
    }
}
