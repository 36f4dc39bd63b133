/*
 * Receives the card list fetched during login. On success it stores the cards on the customer
 * being logged in. On either failure method it logs and writes a credit-card failure into the
 * caller's one-element array, which getAndSetCustomerCards returns.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.mobile.sdk.logger.LogUtil;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoginCallback$OptionalProcessFailure;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

import java.util.List;

class CustomerSessionManager$LoginCardsCallback implements CustomerLoadCreditCardsCallback {

    /**
     * Owned by getAndSetCustomerCards, which sets index 0 to null and reads it right after
     * execute().
     */
    final CustomerLoginCallback$OptionalProcessFailure[] optionalProcessFailures;

    /**
     * This is the same customer object the login flow later stores in the session and returns.
     */
    final AuthorizedCustomer customer;


    CustomerSessionManager$LoginCardsCallback(CustomerSessionManager manager, CustomerLoginCallback$OptionalProcessFailure[] optionalProcessFailures,
                                              AuthorizedCustomer customer) {
        this.optionalProcessFailures = optionalProcessFailures;
        this.customer = customer;
    }

    @Override
    public void onUnauthorized() {
        LogUtil.log(CustomerSessionManager.TAG, "Problem loading customers credit cards");
        optionalProcessFailures[0] = CustomerLoginCallback$OptionalProcessFailure.CREDIT_CARD_REQUEST_FAILURE;
    }

    @Override
    public void onCardSuccess(List<CreditCardPayment> creditCards) {
        // Leaves the failure slot untouched, so it stays null and no card failure is reported.
        customer.setCreditCardList(creditCards);
    }

    @Override
    public void onCardFailure() {
        LogUtil.log(CustomerSessionManager.TAG, "Problem loading customers credit cards");
        optionalProcessFailures[0] = CustomerLoginCallback$OptionalProcessFailure.CREDIT_CARD_REQUEST_FAILURE;
    }

}
