/*
 * Receives the order history fetched during login. Success copies the history list and the easy
 * order onto the customer. An error or unauthorized result writes a history failure into the
 * one-element array that getAndSetHistoricalOrder returns.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;
import com.bralenor.mobile.sdk.manager.callback.CustomerLoginCallback$OptionalProcessFailure;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;

class CustomerSessionManager$LoginHistoryCallback implements CustomerHistoricalOrderCallback {

    /**
     * Owned by getAndSetHistoricalOrder, which reads index 0 once execute() returns.
     */
    final CustomerLoginCallback$OptionalProcessFailure[] optionalProcessFailures;

    final AuthorizedCustomer customer;


    CustomerSessionManager$LoginHistoryCallback(CustomerSessionManager manager,
                                                CustomerLoginCallback$OptionalProcessFailure[] optionalProcessFailures, AuthorizedCustomer customer) {
        this.optionalProcessFailures = optionalProcessFailures;
        this.customer = customer;
    }

    @Override
    public void onUnauthorized() {
        optionalProcessFailures[0] = CustomerLoginCallback$OptionalProcessFailure.HISTORICAL_ORDERS_REQUEST_FAILURE;
    }

    @Override
    public void onOrderHistorySuccess(HistoricalOrderList historicalOrderList) {
        // getOrderHistory has already set both values on this same customer before the callback
        // runs, so these calls set them again from the same HistoricalOrderList.
        customer.setHistoricalOrderList(historicalOrderList.getHistoricalOrderList());
        customer.setEasyOrder(historicalOrderList.getEasyOrder());
    }

    @Override
    public void onOrderHistoryError() {
        optionalProcessFailures[0] = CustomerLoginCallback$OptionalProcessFailure.HISTORICAL_ORDERS_REQUEST_FAILURE;
    }
}
