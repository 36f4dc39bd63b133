/*
 * Holds the status of getOrderHistory and, on success, the order data the data source returned,
 * including its easy order.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.CustomerHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;

class CustomerSessionManager$CustomerOrderHistoryResponse extends Response<CustomerHistoricalOrderCallback> {

    /**
     * Set only for status 0. The executor passes it to onOrderHistorySuccess, which in
     * LoginHistoryCallback reads the list and the easy order from it.
     */
    HistoricalOrderList historicalOrderList;


    public CustomerSessionManager$CustomerOrderHistoryResponse(CustomerSessionManager manager, int status) {
        super(status);
    }

    public CustomerSessionManager$CustomerOrderHistoryResponse(CustomerSessionManager manager, int status,
                                                               HistoricalOrderList historicalOrderList) {
        super(status);
        this.historicalOrderList = historicalOrderList;
    }

    @Override
    public CallbackExecutor<CustomerHistoricalOrderCallback> setCallback(CustomerHistoricalOrderCallback callback) {
        // The executor reads historicalOrderList from this response when it dispatches success.
        return new CustomerSessionManager$CustomerOrderHistoryResponseExecutor(this, callback, getStatus());
    }
}
