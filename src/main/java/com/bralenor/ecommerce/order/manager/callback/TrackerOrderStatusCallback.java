package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

/**
 * The result of an order status tracking call is made available to the caller through this callback.
 */
public interface TrackerOrderStatusCallback extends Callback {
    /**
     * Only success and failure exist here; there is no separate no-orders status for a single
     * order lookup.
     */
    int SUCCESS = 0;
    int FAILURE = -1;

    void onTrackerFailure();

    void onTrackerSuccess(TrackerOrderStatus trackerOrderStatus);

}
