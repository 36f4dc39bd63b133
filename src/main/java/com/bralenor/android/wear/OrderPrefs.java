package com.bralenor.android.wear;

import com.bralenor.ecommerce.order.models.dto.OrderDTO;

/**
 * The watch's order in progress: the priced order the detail pages show and the recent order picked to reorder.
 */
public final class OrderPrefs {
    private static final OrderPrefs INSTANCE = new OrderPrefs();

    private OrderDTO order;
    private String historicalOrderId;

    private OrderPrefs() {
    }

    public static OrderPrefs getInstance() {
        return INSTANCE;
    }

    public OrderDTO getOrder() {
        return order;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }

    public String getHistoricalOrderId() {
        return historicalOrderId;
    }

    public void setHistoricalOrderId(String historicalOrderId) {
        this.historicalOrderId = historicalOrderId;
    }
}
