/*
 * Outcomes of saving a credit card: a duplicate card name, the card limit reached, a failure, or
 * success with the saved card and an optional failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback.OptionalFailure;

public interface CustomerCreditCardCallback extends Callback {

    void onCardDuplicateName();
    void onCardFailure();
    void onCardLimitReached();
    void onCardSuccess(CreditCardPayment creditCardPayment, OptionalFailure optionalFailure);
}
