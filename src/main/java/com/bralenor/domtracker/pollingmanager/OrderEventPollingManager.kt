package com.bralenor.domtracker.pollingmanager

/**
 * A contract interface to start and stop a polling mechanism for order events.
 */
interface OrderEventPollingManager {
    /**
     * Starts polling for an order event
     *
     * @param actionTrack Clickstream action track of the screen
     * @param pollingIntervalMilliseconds Nullable polling interval in milliseconds
     * @param isStopped Whether polling is in a stopped state
     * @param onOrderEventError Callback to trigger on order event fetch error
     * @param onOrderEventSuccess Callback to trigger on successful data fetch
     */
    fun start(
        actionTrack: String,
        pollingIntervalMilliseconds: Long?,
        isStopped: Boolean,
        onOrderEventError: (com.bralenor.domnetworksdk.handler.DOMHandlingError) -> Unit,
        onOrderEventSuccess: (List<com.bralenor.domtracker.domain.model.OrderEvent>) -> Unit
    )

    /**
     * Stops polling for an order event
     */
    fun stop()
}
