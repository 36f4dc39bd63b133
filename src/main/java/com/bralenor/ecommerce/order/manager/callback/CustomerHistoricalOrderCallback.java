/*
 * Outcomes of loading the customer's order history: an error, or the list of historical orders.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;

public interface CustomerHistoricalOrderCallback extends Callback {

    void onOrderHistoryError();
    void onOrderHistorySuccess(HistoricalOrderList historicalOrderList);
}
