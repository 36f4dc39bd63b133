/*
 * Polls a tracker use case on a repeating timer for one order and passes each result to a success
 * or error callback. start cancels any running poll and stores a lazily started job that collects
 * the flow from startTrackerPolling. The flow's loop keeps running only while that stored job is
 * active. The loop can end polling itself through stop once a response reports a stopped status,
 * and successful results are also kept in a state flow.
 */
package com.bralenor.domcommons.common.pollingmanager

import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.tracker.TrackerUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.CoroutineContext

class TrackerPollingManagerImpl(
    val trackerUseCase: TrackerUseCase,
    val coroutineContext: CoroutineContext = Dispatchers.IO,
) : TrackerPollingManager {

    /**
     * Read by the polling loop through isPollingActive, so clearing or cancelling it ends polling.
     */
    private var pollingJob: Job? = null

    /**
     * Holds the latest successful result only; it stays null until the first success, and errors
     * never replace it.
     */
    internal val _currentOrderTrackerDetails =
        MutableStateFlow<DomainResult<OrderTrackerDetails>?>(null)

    override val lastOrderTrackerDetails: Flow<DomainResult<OrderTrackerDetails>?>
        get() = _currentOrderTrackerDetails

    internal fun isPollingActive(): Boolean = pollingJob?.isActive == true && pollingJob?.isCancelled == false

    internal fun startTrackerPolling(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTrack: String?,
        pollingIntervalMilliseconds: Long?,
    ): Flow<DomainResult<OrderTrackerDetails>> = callbackFlow {
        var currentPollingInterval = pollingIntervalMilliseconds ?: DEFAULT_POLLING_DELAY
        var currentActionTrack = actionTrack ?: DEFAULT_ACTION_TRACK

        val job = launch(coroutineContext) {
            // If no stored job is active here, the loop never runs and the flow emits nothing
            // until its collector cancels it.
            if (!isPollingActive()) return@launch

            // Waits before the first request too; with a null interval that wait is 5000 ms.
            delay(currentPollingInterval)

            while (true) {
                val result = trackerUseCase.getOrderTrackerDetails(
                    phoneNumber = phoneNumber,
                    phoneExtension = phoneExtension,
                    storeOrderId = storeOrderId,
                    actionTrack = currentActionTrack,
                )
                result.let {
                    when (it) {
                        is DomainResult.Success -> {
                            // Example: a response with pollingIntervalMilliseconds 2000 and no
                            // action track sets the next wait to 2000 ms and the action track to
                            // the default.
                            it.data.let { orderTrackerDetails ->
                                currentPollingInterval =
                                    orderTrackerDetails.pollingIntervalMilliseconds?.toLong()
                                        ?: DEFAULT_POLLING_DELAY
                                currentActionTrack = orderTrackerDetails.actionTrack
                                    ?: DEFAULT_ACTION_TRACK

                                _currentOrderTrackerDetails.value = result
                                trySend(result)

                                // The order has reached a final state, so polling ends shortly after
                                if (orderTrackerDetails.orderStatus?.isStopped == true) {
                                    delay(STOP_DELAY)
                                    // stop cancels pollingJob, whose coroutine collects this flow,
                                    // so collection ends and awaitClose cancels this loop.
                                    stop()
                                }
                            }
                        }

                        is DomainResult.Error -> {
                            currentPollingInterval = DEFAULT_POLLING_DELAY
                            currentActionTrack = DEFAULT_ACTION_TRACK
                            // Sends a new DOMHandlingError rather than the error the use case
                            // returned, and the next request goes out after the default wait.
                            trySend(DomainResult.Error(error = DOMHandlingError()))
                        }
                    }
                }

                // Checked after each request so that a stop made meanwhile ends the loop before
                // another wait.
                if (!isPollingActive()) break
                delay(currentPollingInterval)
            }
        }

        awaitClose {
            job.cancel()
        }
    }

    override fun start(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTrack: String?,
        trackerIdentifier: TrackerIdentifier,
        pollingIntervalMilliseconds: Long?,
        onTrackerError: (DOMHandlingError) -> Unit,
        onTrackerSuccess: (OrderTrackerDetails) -> Unit,
    ) {
        // The polling job is a child of this non-blocking scope, so start returns at once.
        CoroutineScope(coroutineContext).run {

            // Only one poll runs at a time; a new start cancels the previous one, which also ends
            // its flow.
            if (pollingJob?.isActive == true) {
                pollingJob?.cancel()
            }

            // The coroutine name comes from the tracker identifier. The job starts only once it is
            // stored in pollingJob, since the polling loop runs only while pollingJob is active.
            pollingJob =
                launch(coroutineContext + CoroutineName(trackerIdentifier.name), CoroutineStart.LAZY) {
                    startTrackerPolling(
                        phoneNumber = phoneNumber,
                        phoneExtension = phoneExtension,
                        storeOrderId = storeOrderId,
                        actionTrack = actionTrack,
                        pollingIntervalMilliseconds = pollingIntervalMilliseconds
                    ).collect { trackerResponse ->
                        trackerResponse.let {
                            when (it) {
                                is DomainResult.Success -> {
                                    // Callbacks run in the collecting coroutine, on
                                    // coroutineContext, which defaults to Dispatchers.IO.
                                    onTrackerSuccess(it.data)
                                }

                                is DomainResult.Error -> {
                                    val errorCode: DOMHandlingError = it.error
                                    onTrackerError(errorCode)
                                }
                            }
                        }
                    }

                }
            pollingJob?.start()
        }
    }


    override fun stop() {
        // Cancelling ends the collection and, through awaitClose, the polling loop; clearing the
        // field makes isPollingActive false.
        pollingJob?.cancel()
        pollingJob = null
    }
}
