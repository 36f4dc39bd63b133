package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;

import java.util.List;

/**
 * The result of an order tracking call is made available to the caller through this callback.
 */
public interface TrackerOrderInfoCallback extends Callback {

    /**
     * Same values as TrackerCallback, so a status from either tracker call maps to the same
     * meaning.
     */
    int SUCCESS = 0;
    int NO_ORDERS_FOUND = -2;
    int FAILURE = -1;

    void onTrackerNoOrdersFound();

    void onTrackerFailure();

    void onTrackerSuccess(List<TrackerOrderInfo> trackerOrders);
}
