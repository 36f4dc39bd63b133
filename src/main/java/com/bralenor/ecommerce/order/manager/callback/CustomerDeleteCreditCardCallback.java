/*
 * Outcomes of deleting a card: failure, or success with an optional failure reason from the
 * card-loading enum.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.manager.callback.CustomerLoadCreditCardsCallback.OptionalFailure;

public interface CustomerDeleteCreditCardCallback extends Callback {

    void onCardFailure();
    void onCardSuccess(OptionalFailure optionalFailure);
}
