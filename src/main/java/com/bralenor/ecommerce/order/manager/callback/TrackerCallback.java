package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.tracker.TrackerResult;

/**
 * Callback for the order tracker functionality.
 * Callbacks/statuses are as follows:
 * <ul>
 * <li>{@link #SUCCESS}:<i>{@link #onTrackerSuccess(TrackerResult)}</i> Successfully retrieved tracked order(s),
 * allowing the UI to disperse the data appropriately (single tracked order, or a list of orders).</li>
 * <li>{@link #NO_ORDERS_FOUND}:<i>{@link #onTrackerNoOrdersFound()}</i> No orders were found for the given tracking
 * ID
 * or user.</li>
 * <li>{@link #FAILURE}:<i>{@link #onTrackerFailure()}</i> Something went wrong with the order tracker call.</li>
 * </ul>
 */
public interface TrackerCallback extends Callback {

    /**
     * Failure codes are negative here, unlike the registration codes; NO_ORDERS_FOUND is a
     * distinct outcome from FAILURE so the UI can show an empty state.
     */
    int SUCCESS = 0;
    int NO_ORDERS_FOUND = -2;
    int FAILURE = -1;

    void onTrackerNoOrdersFound();

    void onTrackerFailure();

    void onTrackerSuccess(TrackerResult trackerResult);
}
