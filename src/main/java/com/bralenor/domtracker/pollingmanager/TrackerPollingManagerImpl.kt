/*
 * Polls order tracker details on a timer and passes each result to the callbacks given in the
 * polling data. start cancels any active job, then creates a lazy job, stores it in pollingJob and
 * starts it. That job collects a callbackFlow whose inner loop waits, calls the use case, and
 * takes the next interval and action track from each response. The loop checks pollingJob on every
 * pass, so stop, which cancels and clears it, ends polling. The latest successful result is also
 * kept in a state flow that callers can read.
 */
package com.bralenor.domtracker.pollingmanager

import com.bralenor.domcommons.common.pollingmanager.TrackerPollingData
import com.bralenor.domcommons.common.pollingmanager.TrackerPollingManager
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.tracker.TrackerDetailsUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Seconds; this becomes 90000 ms for the default delay below.
 */
private const val DEFAULT_POLLING_TIME: Long = 90L
private const val DEFAULT_ACTION_TRACK: String = ""
/**
 * Milliseconds to wait after a zero interval before stopping.
 */
private const val STOP_DELAY: Long = 1000L

/** Default polling delay value for the use case. */
private val DEFAULT_POLLING_DELAY: Long = TimeUnit.SECONDS.toMillis(DEFAULT_POLLING_TIME)

/**
 * Implementation of `TrackerPollingManager`.
 *
 * @property trackerDetailsUseCase The use case for fetching tracker details.
 * @property coroutineContext The coroutine context held by this manager.
 * Defaults to `Dispatchers.Default`.
 */
public class TrackerPollingManagerImpl(
    val trackerDetailsUseCase: TrackerDetailsUseCase,
    val coroutineContext: CoroutineContext = Dispatchers.Default,
) : TrackerPollingManager {
    // The single current polling job, shared by start, stop and the loop's activity check.
    private var pollingJob: Job? = null
    // Stays null until the first successful response; errors never overwrite it.
    private val _currentOrderTrackerDetails =
        MutableStateFlow<DomainResult<OrderTrackerDetails>?>(null)

    // Both checks must pass, so a job that is missing, finished or cancelled counts as inactive.
    private fun isPollingActive(): Boolean = pollingJob?.isActive.isTrue() && pollingJob?.isCancelled.isFalse()

    private fun startTrackerPolling(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTrack: String?,
        pollingIntervalMilliseconds: Long?,
    ): Flow<DomainResult<OrderTrackerDetails>> =
        callbackFlow {
            // A null interval falls back to 90000 ms; these vars are rewritten after every
            // request.
            var pollingInterval = pollingIntervalMilliseconds ?: DEFAULT_POLLING_DELAY
            var currentActionTrack = actionTrack.orEmpty()

            val job =
                launch(coroutineContext) {
                    // The first request waits a full interval, so there is no immediate fetch on
                    // start.
                    if (!isPollingActive()) return@launch
                    delay(pollingInterval)

                    while (true) {
                        pollTrackerManager(
                            phoneNumber,
                            phoneExtension,
                            storeOrderId,
                            currentActionTrack,
                            this@callbackFlow,
                        ) {
                            // Applies the server's interval and action track to the next delay and
                            // request.
                            pollingInterval = it.first
                            currentActionTrack = it.second
                        }
                        if (!isPollingActive()) break
                        delay(pollingInterval)
                    }
                }

            // Keeps the flow open until its collector is cancelled, then cancels the loop.
            awaitClose { job.cancel() }
        }

    private suspend fun pollTrackerManager(
        phoneNumber: String,
        phoneExtension: String?,
        storeOrderId: String,
        actionTrack: String?,
        channel: ProducerScope<DomainResult<OrderTrackerDetails>>,
        data: (Pair<Long, String>) -> Unit,
    ) {
        when (val result = trackerDetailsUseCase.getOrderTrackerDetails(phoneNumber, phoneExtension, storeOrderId, actionTrack)) {
            is DomainResult.Success -> {
                // For example, a response with 30000 makes the next wait 30 s, and a null value
                // makes it 90 s.
                val resultPollingInterval = result.data.pollingIntervalMilliseconds?.toLong() ?: DEFAULT_POLLING_DELAY
                val resultActionTrack = result.data.actionTrack.orEmpty()

                data.invoke(Pair(resultPollingInterval, resultActionTrack)) // Update the result data

                _currentOrderTrackerDetails.value = result
                channel.trySend(result)

                // Compares the raw value, so only an explicit 0 stops polling and null keeps the
                // default.
                if (result.data.pollingIntervalMilliseconds == 0) {
                    // Add delay before calling stop
                    delay(STOP_DELAY)
                    // Runs inside the polling job, so this cancels the very job that is running
                    // this code.
                    stop()
                }
            }
            is DomainResult.Error -> {
                // Any error resets the interval to 90 s and clears the action track before the
                // next try.
                data.invoke(Pair(DEFAULT_POLLING_DELAY, DEFAULT_ACTION_TRACK)) // Update the result data
                // Emits a new generic error instead of the error returned by the use case.
                channel.trySend(DomainResult.Error(DOMHandlingError()))
            }
        }
    }

    /**
     * Retrieves the last order tracker details flow.
     * @return A [Flow] emitting the latest [OrderTrackerDetails] result.
     */
    override val lastOrderTrackerDetails: Flow<DomainResult<OrderTrackerDetails>?>
        get() = _currentOrderTrackerDetails

    /**
     * Starts the tracker polling.
     * @param data The [TrackerPollingData] containing all necessary information for polling.
     */
    override fun start(data: TrackerPollingData) {
        // The polling job is a child of this non-blocking scope
        CoroutineScope(coroutineContext).run {
            // Cancels a previous job that is still running, so its loop exits before a new one
            // replaces it.
            pollingJob?.run {
                if (isActive) {
                    pollingJob?.cancel()
                }
            }
            // The job starts only once it is stored in pollingJob, since the polling loop runs
            // only while pollingJob is active.
            pollingJob =
                launch(coroutineContext + CoroutineName(data.trackerIdentifier.name), CoroutineStart.LAZY) {
                    // collect suspends for the whole polling lifetime and routes each emission to
                    // the success or error callback.
                    startTrackerPolling(
                        phoneNumber = data.phoneNumber,
                        phoneExtension = data.phoneExtension,
                        storeOrderId = data.storeOrderId,
                        actionTrack = data.actionTrack,
                        pollingIntervalMilliseconds = data.pollingIntervalMilliseconds,
                    ).collect { result ->
                        when (result) {
                            is DomainResult.Success -> data.onTrackerSuccess.invoke(result.data)
                            is DomainResult.Error -> data.onTrackerError.invoke(result.error)
                        }
                    }
                }
            pollingJob?.start()
        }
    }

    /**
     * Stops the tracker polling.
     */
    override fun stop() {
        // Cancelling pollingJob also cancels the flow and the loop beneath it; clearing the field
        // makes the loop's check fail.
        pollingJob?.cancel()
        pollingJob = null
    }
}
