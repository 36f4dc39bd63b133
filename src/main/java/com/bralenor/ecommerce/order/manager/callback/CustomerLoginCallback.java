/*
 * Outcomes of signing in: a rejected login, a failed OAuth request with its exception, or success
 * with the authorized customer. A success also carries the OptionalProcessFailure values that name
 * the card or historical-order loading that failed outright, as unauthenticated or as
 * unauthorized.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;

public interface CustomerLoginCallback extends Callback {

    void onLoginError();
    void onOAuthRequestFailure(Exception exception);

    void onLoginSuccess(AuthorizedCustomer customer, OptionalProcessFailure[] optionalProcessFailures);

    /** A part of signing in that failed while the sign-in itself succeeded. */
    enum OptionalProcessFailure {
        CREDIT_CARD_REQUEST_FAILURE,
        CREDIT_CARD_UNAUTHENTICATED_FAILURE,
        CREDIT_CARD_UNAUTHORIZED_FAILURE,
        HISTORICAL_ORDERS_REQUEST_FAILURE,
        HISTORICAL_ORDERS_UNAUTHENTICATED_FAILURE,
        HISTORICAL_ORDERS_UNAUTHORIZED_FAILURE
    }
}
