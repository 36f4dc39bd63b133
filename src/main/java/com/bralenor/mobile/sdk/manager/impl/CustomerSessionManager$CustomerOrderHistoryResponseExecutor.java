/*
 * Delivers order history. 0 passes the loaded data to the callback; -1, used when the data source
 * returned null, reports an error.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;

class CustomerSessionManager$CustomerOrderHistoryResponseExecutor
        extends CallbackExecutor<CustomerHistoricalOrderCallback> {

    private final CustomerSessionManager$CustomerOrderHistoryResponse response;

    CustomerSessionManager$CustomerOrderHistoryResponseExecutor(
            CustomerSessionManager$CustomerOrderHistoryResponse response, CustomerHistoricalOrderCallback callback,
            int statusCode) {
        super(callback, statusCode);
        this.response = response;
    }

    @Override
    protected void execute(CustomerHistoricalOrderCallback callback) {
        switch (response.getStatus()) {
            case 0:
                callback.onOrderHistorySuccess(response.historicalOrderList);
                break;

            case -1:
                callback.onOrderHistoryError();
                break;

            // -401 from an unauthorized fetch calls nothing, so during login
            // getAndSetHistoricalOrder returns null for it.
            default:
                break;
        }
    }
}
