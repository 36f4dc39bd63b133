/*
 * Polls order events for one action track on a timer and passes each result to the caller's
 * success or error callback. start cancels any running poll and stores a lazily started job that
 * collects a callbackFlow. That flow's inner loop waits, fetches through the use case and sends
 * the result into the channel. The loop runs only while the stored pollingJob is active, so it
 * ends on stop, or after a successful fetch when isStopped is set. Successful lists are also kept
 * in a state flow.
 */
package com.bralenor.domtracker.pollingmanager

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domtracker.domain.usecase.OrderEventsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Wait between fetches when the caller passes null, so the first fetch comes 5000 ms after start.
 */
private const val DEFAULT_POLLING_DELAY = 5000L
/**
 * Pause after a successful fetch before a poll started with isStopped cancels itself.
 */
private const val STOP_DELAY = 1000L

class OrderEventPollingManagerImpl(
    val orderEventsUseCase: OrderEventsUseCase,
    val coroutineContext: CoroutineContext = Dispatchers.IO,
) : OrderEventPollingManager {

    /**
     * Job that owns the current poll; null after stop, and read by isPollingActive to decide
     * whether the loop continues.
     */
    private var pollingJob: Job? = null
    private var _currentOrderEvents = MutableStateFlow<DomainResult<List<OrderEvent>>>(DomainResult.Success(emptyList()))

    override fun start(
        actionTrack: String,
        pollingIntervalMilliseconds: Long?,
        isStopped: Boolean,
        onOrderEventError: (DOMHandlingError) -> Unit,
        onOrderEventSuccess: (List<OrderEvent>) -> Unit
    ) {
        CoroutineScope(coroutineContext).run {
            // Only an active job needs cancelling; the reference is replaced just below either
            // way.
            if (pollingJob != null && pollingJob?.isActive == true) {
                pollingJob?.cancel()
            }

            // The job starts only once it is stored in pollingJob, since the polling loop runs
            // only while pollingJob is active.
            pollingJob = launch(coroutineContext, CoroutineStart.LAZY) {
                startOrderEventPolling(
                    actionTrack = actionTrack,
                    isStopped = isStopped,
                    pollingIntervalMilliseconds = pollingIntervalMilliseconds
                ).collect { orderEventResult ->
                    when (orderEventResult) {
                        is DomainResult.Success -> onOrderEventSuccess(orderEventResult.data)
                        is DomainResult.Error -> onOrderEventError(orderEventResult.error)
                    }
                }
            }
            pollingJob?.start()
        }
    }

    override fun stop() {
        // Cancelling the job ends the collection, which closes the callbackFlow and lets
        // awaitClose cancel the inner loop.
        pollingJob?.cancel()
        pollingJob = null
    }

    private suspend fun pollOrderEventManager(
        actionTrack: String,
        channel: ProducerScope<DomainResult<List<OrderEvent>>>,
        isStopped: Boolean
    ) {
        when (val handlerResult = orderEventsUseCase.getTrackerOrderEvents(actionTrack)) {
            is DomainResult.Error -> {
                // The use case's error is not passed on; the caller gets a DOMHandlingError built
                // with no arguments.
                val orderEventsFailure = DomainResult.Error(
                    DOMHandlingError()
                )
                channel.trySend(orderEventsFailure)
            }

            is DomainResult.Success -> {
                _currentOrderEvents.value = handlerResult
                channel.trySend(handlerResult)
                if (isStopped) {
                    delay(STOP_DELAY)
                    // This runs inside pollingJob, so stop cancels the very job running the loop,
                    // ending polling after one successful fetch.
                    stop()
                }
            }
        }
    }

    private fun startOrderEventPolling(
        actionTrack: String,
        isStopped: Boolean,
        pollingIntervalMilliseconds: Long?
    ): Flow<DomainResult<List<OrderEvent>>> {
        return callbackFlow {
            val pollingInterval = pollingIntervalMilliseconds ?: DEFAULT_POLLING_DELAY
            val job = launch(coroutineContext) {
                // The check comes before each wait, so every fetch, the first included, follows a
                // full interval.
                while (isPollingActive()) {
                    delay(pollingInterval)
                    pollOrderEventManager(actionTrack, this@callbackFlow, isStopped)
                }
            }

            // Keeps the flow open until its collector is cancelled, then cancels the loop.
            awaitClose { job.cancel() }
        }
    }

    private fun isPollingActive(): Boolean {
        return pollingJob?.isActive.isTrue() && pollingJob?.isCancelled.isFalse()
    }
}
