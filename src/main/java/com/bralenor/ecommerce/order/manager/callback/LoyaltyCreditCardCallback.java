/*
 * The same outcomes as saving a credit card, for a CreditCardLoyaltyPayment: a duplicate name, the
 * card limit reached, a failure, or success with the card and an optional failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.payment.CreditCardLoyaltyPayment;

import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback.OptionalFailure;

public interface LoyaltyCreditCardCallback extends Callback {

    void onCardDuplicateName();
    void onCardFailure();
    void onCardLimitReached();
    void onCardSuccess(CreditCardLoyaltyPayment creditCardPayment, OptionalFailure optionalFailure);
}
