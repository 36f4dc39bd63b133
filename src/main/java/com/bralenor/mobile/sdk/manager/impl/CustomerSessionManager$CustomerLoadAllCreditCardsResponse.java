/*
 * Holds the status of loadAllCreditCards and, on success, the list of cards the data source
 * returned.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

import java.util.List;

class CustomerSessionManager$CustomerLoadAllCreditCardsResponse extends Response<CustomerLoadCreditCardsCallback> {

    /**
     * This is the list returned by the data source, which is also handed to
     * customer.setCreditCardList. It is left null for the -1 and -401 statuses.
     */
    List<CreditCardPayment> creditCardPaymentList;


    public CustomerSessionManager$CustomerLoadAllCreditCardsResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    public CustomerSessionManager$CustomerLoadAllCreditCardsResponse(CustomerSessionManager manager, int status,
                                                                     List<CreditCardPayment> creditCardPaymentList) {
        super(status);
        this.creditCardPaymentList = creditCardPaymentList;
    }

    @Override
    public CallbackExecutor<CustomerLoadCreditCardsCallback> setCallback(CustomerLoadCreditCardsCallback callback) {
        // The executor reads the list from this response rather than taking it as an argument.
        return new CustomerSessionManager$CustomerLoadAllCreditCardsResponseExecutor(this, callback, getStatus());
    }
}
