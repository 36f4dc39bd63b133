/*
 * Records the outcome of the card-list reload that updateCreditCard runs after a card is updated.
 * It writes the outcome into a one-element array the caller reads after execute() returns. Success
 * stores null, so a null slot means no reload failure was recorded.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoadCreditCardsCallback$OptionalFailure;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

import java.util.List;

class CustomerSessionManager$UpdateCardCallback implements CustomerLoadCreditCardsCallback {

    /**
     * This is the array created in updateCreditCard. Only index 0 is written, and its value
     * becomes the failure in the update response.
     */
    final CustomerLoadCreditCardsCallback$OptionalFailure[] optionalFailures;


    CustomerSessionManager$UpdateCardCallback(CustomerSessionManager manager, CustomerLoadCreditCardsCallback$OptionalFailure[] optionalFailures) {
        this.optionalFailures = optionalFailures;
    }

    @Override
    public void onCardSuccess(List<CreditCardPayment> creditCards) {
        optionalFailures[0] = null;
    }

    @Override
    public void onCardFailure() {
        optionalFailures[0] = CustomerLoadCreditCardsCallback$OptionalFailure.REQUEST_FAILURE;
    }

    @Override
    public void onUnauthorized() {
        optionalFailures[0] = CustomerLoadCreditCardsCallback$OptionalFailure.UNAUTHORIZED_FAILURE;
    }
}
