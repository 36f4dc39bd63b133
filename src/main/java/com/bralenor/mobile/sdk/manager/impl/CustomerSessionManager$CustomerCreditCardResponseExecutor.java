/*
 * Dispatches a card add or update result to the matching callback method. The saved card and the
 * optional reload failure are passed only on success.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerCreditCardCallback;

class CustomerSessionManager$CustomerCreditCardResponseExecutor
        extends CallbackExecutor<CustomerCreditCardCallback> {

    private final CustomerSessionManager$CustomerCreditCardResponse response;

    CustomerSessionManager$CustomerCreditCardResponseExecutor(
            CustomerSessionManager$CustomerCreditCardResponse response, CustomerCreditCardCallback callback, int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerCreditCardCallback callback) {
        // Any other status, such as -401, is reported as a failure.
        switch (response.getStatus()) {
            // -1 means the data source returned no card. It has the same outcome as the default
            // branch.
            case -1:
                callback.onCardFailure();
                break;

            // -2 comes from a DuplicateNameException thrown while saving the card.
            case -2:
                callback.onCardDuplicateName();
                break;

            // -3 comes from a CardLimitException thrown while saving the card.
            case -3:
                callback.onCardLimitReached();
                break;

            case 0:
                // The card was saved even when failure is non-null; the failure only reports that
                // the list refresh went wrong.
                callback.onCardSuccess(response.creditCardPayment, response.failure);
                break;

            default:
                callback.onCardFailure();
                break;
        }
    }
}
