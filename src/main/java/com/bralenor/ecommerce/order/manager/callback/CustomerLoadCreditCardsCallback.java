/*
 * Outcomes of loading the customer's saved cards. Its OptionalFailure enum is shared by the save,
 * delete and loyalty card callbacks, which pass it along with a success.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import java.util.List;

public interface CustomerLoadCreditCardsCallback extends Callback {

    void onCardFailure();
    void onCardSuccess(List<CreditCardPayment> creditCardList);

    /** Why the cards could not be loaded. */
    enum OptionalFailure {
        REQUEST_FAILURE,
        UNAUTHENTICATED_FAILURE,
        UNAUTHORIZED_FAILURE
    }
}
