package com.bralenor.tracker.service

import android.os.Handler
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.TrackerUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This class is responsible for communicating with the DominoSDK to retrieve TrackerStatus, It will
 * call it periodically, until the order status is no longer worth polling.
 *
 */
class TrackerServiceController(
    private val session: MobileAppSession,
    private val trackerInfo: TrackerInfo,
    trackerOrderStatus: TrackerOrderStatus?,
    bgViewModelScope: CoroutineScope
) {
    /**
     * Seeded from the passed status if present, else from trackerInfo; replaced by each successful
     * status lookup.
     */
    private var orderKey: String?
    private val pollingHandler: Handler = Handler()

    // Fetches the tracker status in the background while a listener is attached.
    private val pollingRunnable: Runnable = Runnable {
        // A poll that fires after stopPolling cleared the listener does nothing and schedules
        // nothing more, so polling ends there.
        if (trackerListener == null) {
            return@Runnable
        }
        // The lookup suspends on network calls, so it runs in the background scope rather than on
        // the handler thread.
        bgViewModelScope.launch {
            val trackerStatus = getTrackerStatus()
            if (trackerStatus == null) {
                handleTrackerResponseFailure()
            } else {
                handleTrackerResponseSuccess(trackerStatus)
            }
        }
    }

    /**
     * Only orderStatus is compared against this, so a delivery-only change does not count as a
     * status change.
     */
    var lastKnownOrderStatus: TrackerOrderStatus? = null
    /**
     * Failures in a row; any successful response resets it to zero.
     */
    private var retryCount = 0
    private var trackerListener: TrackerListener? = null

    /**
     * A status passed in counts as already known, so the first poll reports a change only if
     * orderStatus differs from it.
     */
    init {
        this.orderKey =
            if (trackerOrderStatus != null) trackerOrderStatus.orderKey else trackerInfo.orderKey
        this.lastKnownOrderStatus = trackerOrderStatus
    }

    /**
     * This is to get order status either by order key or by phone number.
     *
     * @return tracker order status info
     */
    private suspend fun getTrackerStatus(): TrackerOrderStatus? {
        // Direct lookup needs both orderKey and storeId; if either is blank the order is found
        // through the phone number instead.
        val trackerOrderInfo = if (!StringUtil.isBlank(this.orderKey) &&
            !StringUtil.isBlank(trackerInfo.storeId)
        ) {
            val storeId = trackerInfo.storeId
            val orderKey = this.orderKey
            TrackerUtil.getTrackerOrderInfo(
                storeId!!, orderKey!!,
                trackerInfo.pulseOrderGuid
            )
        } else {
            trackOrderByPhone()
        }
        // A null here, from either path, is handled by the caller as a failed poll.
        return (if (trackerOrderInfo != null) trackOrderByTrackerInfo(trackerOrderInfo) else null)
    }

    /**
     * This method is called when a tracker status has failed. This method will retry the tracker again
     * up to [RETRY_MAX_COUNT] times
     */
    private fun handleTrackerResponseFailure() {
        LogUtil.d(TAG, "Tracker status response failed")
        // With RETRY_MAX_COUNT at 10, up to ten retries at 30 seconds each run before onFailure,
        // about five minutes of failures.
        if (retryCount < RETRY_MAX_COUNT) {
            LogUtil.d(TAG, "Will Retry Again: RetryCount: $retryCount")
            // Run again with a long polling call.
            retryCount++
            pollingHandler.postDelayed(pollingRunnable, LONG_WAIT)
        } else {
            LogUtil.d(TAG, "Will not Retry Again: Max reached")
            if (trackerListener != null) {
                trackerListener!!.onFailure()
            }
        }
    }

    /**
     * This method is call when a tracker status is valid. If the last polled status is not the same
     * as the current status, then it will call [TrackerListener.onStatusChangedResponse]. After that
     * it will check if it should poll again. If the status is "Waiting", then Delayed the
     * polling call by [SHORT_WAIT] milliseconds. If the status is valid, then
     * it will delayed polling by [LONG_WAIT] or [DRIVER_TRACKING_WAIT]
     * milliseconds. If the status is unknown, it is handled as a failure. Otherwise, it will stop polling.
     *
     * @param trackerStatus tracker order status
     */
    private fun handleTrackerResponseSuccess(trackerStatus: TrackerOrderStatus) {
        LogUtil.d(TAG, "Order Status Valid " + trackerStatus.orderStatus!!.name)
        // Change is checked before lastKnownOrderStatus is updated at the end, so it compares
        // against the previous poll.
        if (isStatusChanged(trackerStatus) && trackerListener != null) {
            trackerListener!!.onStatusChangedResponse(trackerStatus)
        }
        if (trackerListener != null) {
            trackerListener!!.onStatusResponse(trackerStatus)
        }

        // TODO: After polling ensure we are polling on the correct order status
        if (trackerStatus.orderStatus == OrderStatus.WAITING) {
            // Call in 10 seconds
            pollingHandler.postDelayed(pollingRunnable, SHORT_WAIT)
        } else if (isValidOrderStatus(trackerStatus)) {
            // Call in 20 or 30 seconds
            pollingHandler.postDelayed(
                pollingRunnable,
                if (isDriverStatusAvailable(trackerStatus)) DRIVER_TRACKING_WAIT else LONG_WAIT
            )
        } else if (trackerStatus.orderStatus == OrderStatus.UNKNOWN) {
            // UNKNOWN goes through the failure path before the reset below, so the counter is
            // zeroed anyway and this retry never moves toward the maximum.
            handleTrackerResponseFailure()
        } else {
            if (trackerListener != null) {
                // Terminal or non-pollable states land here and no further poll is scheduled.
                trackerListener!!.onStatusInvalidToPoll()
            }
        }
        // Reset all states.
        retryCount = 0
        lastKnownOrderStatus = trackerStatus
    }

    private fun isDriverStatusAvailable(trackerStatus: TrackerOrderStatus): Boolean {
        // Driver tracking needs the order out the door and a known delivery status; then polling
        // drops from 30 to 20 seconds.
        return (trackerStatus.orderStatus == OrderStatus.OUT_THE_DOOR
                && trackerStatus.deliveryStatus != DeliveryStatus.UNKNOWN)
    }

    /**
     * Check's whether the current tracker status is the same as the last posted order status.
     *
     * @param currentTrackerStatus current Tracker Status
     * @return true if the status is changed.
     */
    private fun isStatusChanged(currentTrackerStatus: TrackerOrderStatus): Boolean {
        // With nothing known yet, any status counts as a change.
        if (lastKnownOrderStatus == null) {
            return true
        }
        return lastKnownOrderStatus!!.orderStatus != currentTrackerStatus.orderStatus
    }

    /**
     * Check to see if the current tracker status is valid to continue to poll.
     *
     * @param currentTrackerStatus current tracker status
     * @return true if valid to continue polling
     */
    private fun isValidOrderStatus(currentTrackerStatus: TrackerOrderStatus): Boolean {
        return when (currentTrackerStatus.orderStatus) {
            OrderStatus.BEING_MADE, OrderStatus.IN_THE_OVEN, OrderStatus.ON_THE_RACK, OrderStatus.OUT_THE_DOOR ->                 // if the order is in one of those states then we can continue to poll
                true

            // Future orders keep polling only for carside service; other future orders stop.
            OrderStatus.FUTURE ->
                // if the order is a future order and it is carside then continue to pull
                trackerInfo.serviceMethod == ServiceMethod.CARSIDE
            else -> false
        }
    }

    /**
     * Utility method to get the tracker order info by phone number.
     *
     * This method will filter out the tracker order info by finding the order ID and store ID if it
     * exists in the TrackerInfo Model. If either order ID and store ID fields are blank in TrackerInfo,
     * then the most recent order will be selected.
     *
     * @return tracker order info
     */
    private fun trackOrderByPhone(): TrackerOrderInfo? {
        val orderPlaceRequest = DominosSDK.getManagerFactory()
            .getTrackerManager(session)
            .getOrderTrackInfoByPhoneV2(trackerInfo.phoneNumber, trackerInfo.extension)
        // A nonzero status means the request could not be built, so no call is made.
        if (orderPlaceRequest.status != 0) {
            return null
        }
        // Run on the current thread and return the list of order info.
        val response = PhoneTrackerResponse()
        // Runs on the current thread; orderInfoList is only filled when onTrackerSuccess fires, and
        // stays empty after a failure or no-orders callback, so no order is found.
        orderPlaceRequest.setCallback(response).execute()
        // Without both orderId and storeId a specific order cannot be matched, so the latest order
        // is used.
        if (StringUtil.isBlank(trackerInfo.orderId) || StringUtil.isBlank(trackerInfo.storeId)) {
            // Select the most recent order if not an specified order ID
            return TrackerUtil.getLatestTrackOrderInfo(response.orderInfoList)
        }
        // Search the order id in the list of orders within the phone number
        for (orderInfo in response.orderInfoList) {
            // Both order ID and store ID must match; order IDs may repeat across stores.
            if (orderInfo.orderId!!.contentEquals(trackerInfo.orderId!!) &&
                trackerInfo.storeId!!.contentEquals(orderInfo.storeId)
            ) {
                return orderInfo
            }
        }
        // Order Id couldn't be found
        return null
    }

    /**
     * Get the order status using [TrackerOrderInfo].
     *
     * Note: If this returns null, the poll is treated as a failure and retried; after
     * [RETRY_MAX_COUNT] retries [TrackerListener.onFailure] will be called.
     *
     * @param trackerOrderInfo tracker order info
     * @return tracker order status
     */
    private suspend fun trackOrderByTrackerInfo(trackerOrderInfo: TrackerOrderInfo): TrackerOrderStatus? =
        suspendCoroutine { cont ->
            DominosSDK.getManagerFactory().getTrackerManager(session).trackOrderByTrackInfoV2(
                trackerOrderInfo
            ).setCallback(object : TrackerOrderStatusCallback {
                override fun onTrackerFailure() {
                    cont.resume(null)
                }

                override fun onTrackerSuccess(orderStatus: TrackerOrderStatus) {
                    // Keeping the key and storeId lets later polls use the direct lookup instead
                    // of the phone search.
                    this@TrackerServiceController.orderKey = orderStatus.orderKey
                    // Save the unique key
                    trackerInfo.orderKey = orderStatus.orderKey
                    trackerInfo.storeId = orderStatus.storeId
                    trackerInfo.pulseOrderGuid = orderStatus.pulseOrderGuid
                    cont.resume(orderStatus)
                }
            }).execute()
        }

    /**
     * This method will start the polling process.
     *
     * @param trackerListener tracker listener
     */
    fun startPolling(trackerListener: TrackerListener) {
        this.trackerListener = trackerListener
        // First poll runs right away; later ones reschedule themselves from the response handlers.
        pollingHandler.post(pollingRunnable)
    }

    /**
     * This method will remove the pending poll runnable call.
     */
    fun stopPolling() {
        trackerListener = null
        // A poll already launched in the coroutine scope is not cancelled, but it sees no listener
        // and schedules nothing.
        pollingHandler.removeCallbacks(pollingRunnable)
    }

    /** This is the interface that will send relevant messages. */
    interface TrackerListener {
        /**
         * Called on every successful response, after onStatusChangedResponse when that fires.
         */
        fun onStatusResponse(trackerOrderStatus: TrackerOrderStatus)

        /**
         * Called only after the retry limit is used up.
         */
        fun onFailure()

        fun onStatusChangedResponse(trackerOrderStatus: TrackerOrderStatus)

        /**
         * Called once when the status is neither waiting, pollable nor unknown; polling has
         * stopped.
         */
        fun onStatusInvalidToPoll()
    }

    /** This is a wrapper class to return trackerOrderInfo by order number.  */
    inner class PhoneTrackerResponse : TrackerOrderInfoCallback {
        /**
         * Empty unless the success callback runs.
         */
        internal var orderInfoList: List<TrackerOrderInfo> = emptyList()

        /**
         * Failure leaves orderInfoList empty.
         */
        override fun onTrackerFailure() {}

        override fun onTrackerSuccess(list: List<TrackerOrderInfo>) {
            orderInfoList = list
        }

        /**
         * No orders found also leaves orderInfoList empty.
         */
        override fun onTrackerNoOrdersFound() {}
    }

    companion object {
        private const val TAG = "TrackerServiceController"
        /**
         * All delays are in milliseconds.
         */
        private const val LONG_WAIT = 30 * 1000L
        private const val SHORT_WAIT = 10 * 1000L
        private const val DRIVER_TRACKING_WAIT = 20 * 1000L
        private const val RETRY_MAX_COUNT = 10
    }
}
