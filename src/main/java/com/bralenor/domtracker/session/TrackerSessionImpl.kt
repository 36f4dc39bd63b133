/*
 * Runs a polling session for one order's tracker data and publishes details, a one-time summary
 * and order events through StateFlows. startOrUpdate records the active order and its context and
 * clears old results; the details loop starts only when at least one observer is attached and the
 * app is in the foreground, so attachObserver or onAppForeground may be the call that actually
 * launches it. Each loop pass fetches details and, on success, refreshes the context's action
 * track, adopts the backend polling interval, starts the summary fetch once and fetches events
 * while a TRACKER surface is attached. computeDetailsInterval then picks the next delay from the
 * shared failure counter, fast-mode flags and backend interval. All this state is volatile or
 * atomic because public calls and the loop on the scope's dispatcher read and write it
 * concurrently.
 */
package com.bralenor.domtracker.session

import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domcommons.common.debug
import com.bralenor.domcommons.common.tracker.Surface
import com.bralenor.domcommons.common.tracker.TrackerSessionContext
import com.bralenor.domcommons.common.tracker.TrackerSessionId
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.tracker.TrackerDetailsUseCase
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domtracker.domain.usecase.OrderEventsUseCase
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.domain.usecase.TrackerOrderSummaryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Feature-local tracker session implementation.
 *
 *   - Failure backoff: 15s -> 30s -> 45s -> 60s (cap, counter-based). Success/terminal reset.
 *   - Fast mode: 10s intervals, exits on first success or 10 min elapsed.
 *   - Steady-state interval: backend pollingIntervalMilliseconds, clamped [5-600s], default 90s.
 *   - Observer-gated: loops push data into StateFlows only when observers > 0.
 *   - App lifecycle: pause all loops on background, resume on foreground.
 */
class TrackerSessionImpl(
    private val trackerDetailsUseCase: TrackerDetailsUseCase,
    private val orderEventsUseCase: OrderEventsUseCase,
    private val trackerOrderSummaryUseCase: TrackerOrderSummaryUseCase,
    coroutineContext: CoroutineContext = SupervisorJob() +
        Dispatchers.Default,
) : TrackerSession {

    companion object {
        private const val TAG = "TrackerSession"

        /**
         * Indexed by consecutive failures minus one; from the fourth failure onward the last step
         * repeats.
         */
        internal val BACKOFF_STEPS_MS = listOf(
            TimeUnit.SECONDS.toMillis(15),
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(45),
            TimeUnit.SECONDS.toMillis(60),
        )

        /**
         * Used before any backend interval is known, and whenever a success response carries no
         * pollingIntervalMilliseconds.
         */
        internal val DEFAULT_DETAILS_INTERVAL_MS =
            TimeUnit.SECONDS.toMillis(90)

        /**
         * The clamp bounds apply only to the steady-state interval, not to the backoff steps or
         * the fast-mode interval.
         */
        internal val MIN_INTERVAL_MS =
            TimeUnit.SECONDS.toMillis(5)

        internal val MAX_INTERVAL_MS =
            TimeUnit.SECONDS.toMillis(600)

        internal val FAST_MODE_INTERVAL_MS =
            TimeUnit.SECONDS.toMillis(10)

        /**
         * Measured against fastModeStartTime with System.currentTimeMillis, so it is a wall-clock
         * window.
         */
        internal val FAST_MODE_DURATION_MS =
            TimeUnit.MINUTES.toMillis(10)

    }

    /**
     * With the default SupervisorJob, a failing child such as the summary fetch does not cancel
     * the scope or the details loop.
     */
    private val scope = CoroutineScope(
        coroutineContext
    )

    /**
     * Null means no session; the loop reads it at the top of each pass and stops when it is null.
     */
    @Volatile
    private var activeId: TrackerSessionId? =
        null

    /**
     * Holds the phone number, extension, surface, store order guid and latest action track sent
     * with every details request; the loop rewrites it after each success.
     */
    @Volatile
    private var activeCtx: TrackerSessionContext? =
        null

    /**
     * Both job references are cleared by cancelLoops, so at most one details loop and one summary
     * fetch are tracked at a time.
     */
    @Volatile
    private var detailsJob: Job? =
        null

    @Volatile
    private var summaryJob: Job? =
        null

    /**
     * Null means nothing fetched yet for the current order; reset to null by startOrUpdate on a
     * restart and by startFastMode.
     */
    private val _details =
        MutableStateFlow<DomainResult<OrderTrackerDetails>?>(
            null
        )

    override val details: StateFlow<
        DomainResult<
            OrderTrackerDetails
            >?
        > = _details

    private val _summary =
        MutableStateFlow<DomainResult<TrackerOrderSummary>?>(
            null
        )

    override val summary: StateFlow<
        DomainResult<TrackerOrderSummary>?
        > = _summary

    private val _events =
        MutableStateFlow<DomainResult<List<OrderEvent>>?>(
            null
        )

    override val events: StateFlow<
        DomainResult<List<OrderEvent>>?
        > = _events

    private val _activeOrder =
        MutableStateFlow<TrackerSessionId?>(
            null
        )

    override val activeOrder: StateFlow<
        TrackerSessionId?
        > = _activeOrder

    /**
     * Shared by details and events failures; any value above zero switches computeDetailsInterval
     * to the backoff steps.
     */
    private val detailsConsecutiveFailures =
        AtomicInteger(0)

    /**
     * Counts attached observers of every surface; the loop only runs while this is above zero.
     */
    private val observerCount =
        AtomicInteger(0)

    /**
     * Counts only TRACKER surfaces and decides whether each successful pass also fetches events.
     */
    private val trackerObserverCount =
        AtomicInteger(0)

    /**
     * Set before the summary request is launched, so later passes do not start a second one while
     * it is in flight.
     */
    @Volatile
    private var summaryFetched = false

    /**
     * Raw backend value; zero is treated as terminal by the loop before any clamping happens.
     */
    @Volatile
    private var backendPollingIntervalMs =
        DEFAULT_DETAILS_INTERVAL_MS

    /**
     * Starts true so that a session can launch before any lifecycle callback arrives.
     */
    @Volatile
    private var foregroundReady = true

    @Volatile
    private var fastModeActive = false

    @Volatile
    private var fastModeStartTime =
        0L

    @Volatile
    private var firstSuccessReceived =
        false

    /**
     * A repeat call for the same order with a blank or unchanged action track only merges context
     * and never restarts polling; any other call resets results and relaunches the loop if it may
     * run.
     */
    override fun startOrUpdate(
        id: TrackerSessionId,
        context: TrackerSessionContext,
    ) {
        val currentId =
            activeId
        val currentCtx =
            activeCtx
        val isSameOrder =
            currentId == id
        if (
            isSameOrder
        ) {
            val incomingActionTrack =
                context.latestActionTrack
            // An absent context counts as an empty action track, so any non-blank incoming track
            // forces a restart.
            val currentActionTrack =
                currentCtx
                    ?.latestActionTrack ?: ""
            if (
                incomingActionTrack.isNotBlank() &&
                incomingActionTrack !=
                currentActionTrack
            ) {
                Timber.debug(
                    TAG,
                    "startOrUpdate: actionTrack mismatch. id=$id",
                )
                // Fall through to full restart below
            } else {
                Timber.debug(
                    TAG,
                    "startOrUpdate: same order, context merge only. id=$id surface=${context.surface}",
                )
                // Blank incoming fields keep the old values, surface is always replaced, and
                // latestActionTrack stays as the loop last set it.
                activeCtx = currentCtx
                    ?.let { old ->
                        old.copy(
                            phoneNumber = context.phoneNumber.ifBlank {
                                old.phoneNumber
                            },
                            phoneExtension = context.phoneExtension.ifBlank {
                                old.phoneExtension
                            },
                            surface = context.surface,
                            storeOrderGuid = context.storeOrderGuid.ifBlank {
                                old.storeOrderGuid
                            },
                        )
                    }
                    ?: context
                // Returning here keeps the running loop, its failure count and the already
                // published flows untouched.
                return
            }
        }
        if (
            currentId == null ||
            currentId == id
        ) {
            Timber.debug(
                TAG,
                if (
                    currentId == null
                ) {
                    "startOrUpdate: first session. id=$id"
                } else {
                    "startOrUpdate: actionTrack mismatch. id=$id"
                },
            )
        } else {
            // Fast-mode flags are captured before resetState clears them, so switching orders mid
            // fast mode keeps the original start time and the 10-minute window does not restart.
            val isFastMode =
                fastModeActive
            val savedFastStart =
                fastModeStartTime
            Timber.debug(
                TAG,
                "startOrUpdate: different order. old=$currentId new=$id",
            )
            resetState()
            if (isFastMode) {
                fastModeActive = true
                fastModeStartTime =
                    savedFastStart
                // The new order still needs its own first success before fast mode stops using the
                // 10s interval.
                firstSuccessReceived = false
            }
        }
        Timber.debug(
            TAG,
            "startOrUpdate: ctx surface=${context.surface}" +
                " phone=${context.phoneNumber}" +
                " actionTrack=${context.latestActionTrack}" +
                " guid=${context.storeOrderGuid}",
        )
        activeId = id
        activeCtx = context
        _activeOrder.value = id
        detailsConsecutiveFailures.set(0)
        backendPollingIntervalMs =
            DEFAULT_DETAILS_INTERVAL_MS
        // Clearing the flows stops collectors from showing the previous order's results while the
        // new fetch runs.
        _details.value = null
        _summary.value = null
        _events.value = null
        summaryFetched = false
        // When deferred, the stored id and context are picked up later by attachObserver or
        // onAppForeground.
        val shouldStart =
            observerCount.get() >
                0 &&
                foregroundReady
        if (!shouldStart) {
            Timber.debug(
                TAG,
                "startOrUpdate: deferred." +
                    " observers=${observerCount.get()}" +
                    " foreground=$foregroundReady",
            )
            return
        }
        Timber.debug(
            TAG,
            "startOrUpdate: launching loops." +
                " observers=${observerCount.get()}",
        )
        // Cancelling first ensures only one loop polls; the relaunched loop fetches immediately
        // rather than waiting out an interval.
        cancelLoops()
        launchDetailsLoop()
    }

    /**
     * Every attach with an active session in the foreground restarts the loop, which triggers an
     * immediate fetch for the newly attached surface.
     */
    override fun attachObserver(
        surface: Surface,
    ) {
        val prev =
            observerCount.getAndIncrement()
        if (
            surface ==
            Surface.TRACKER
        ) {
            trackerObserverCount
                .incrementAndGet()
        }
        // Only the surface is changed; when there is no context yet, nothing is recorded.
        activeCtx = activeCtx?.copy(
            surface = surface,
        )
        Timber.debug(
            TAG,
            "attachObserver: surface=$surface" +
                " prev=$prev id=$activeId",
        )
        val shouldResume =
            activeId != null &&
                foregroundReady
        if (!shouldResume) return
        // Failures are reset only when the first observer arrives; a second observer keeps the
        // current backoff count.
        if (prev == 0) {
            detailsConsecutiveFailures
                .set(0)
        }
        cancelLoops()
        launchDetailsLoop()
    }

    override fun detachObserver(
        surface: Surface,
    ) {
        // remaining can go below zero on unmatched detaches; the resets below bring both counters
        // back to zero.
        val remaining =
            observerCount
                .decrementAndGet()
        if (
            surface ==
            Surface.TRACKER
        ) {
            val remTracker =
                trackerObserverCount
                    .decrementAndGet()
            // Keeps the TRACKER count from going negative, so a later TRACKER attach turns the
            // events branch back on.
            if (remTracker <= 0) {
                trackerObserverCount.set(
                    0,
                )
            }
        }
        Timber.debug(
            TAG,
            "detachObserver: surface=$surface" +
                " remaining=$remaining id=$activeId",
        )
        // The session id and context stay set after the last detach, so a later attach resumes the
        // same order.
        if (remaining > 0) return
        observerCount.set(0)
        trackerObserverCount.set(0)
        detailsConsecutiveFailures.set(0)
        cancelLoops()
    }

    // -- Fast mode --

    override fun startFastMode() {
        Timber.debug(
            TAG,
            "startFastMode: id=$activeId",
        )
        // No loop is launched here; the next startOrUpdate, attachObserver or onAppForeground
        // launch polls at the 10s fast-mode interval.
        cancelLoops()
        _details.value = null
        _summary.value = null
        _events.value = null
        fastModeActive = true
        fastModeStartTime =
            System.currentTimeMillis()
        firstSuccessReceived = false
    }

    // -- App lifecycle --

    override fun onAppBackground() {
        Timber.debug(
            TAG,
            "onAppBackground: pausing. id=$activeId",
        )
        // Observer counts are kept, so onAppForeground can resume without new attaches.
        foregroundReady = false
        detailsConsecutiveFailures.set(0)
        cancelLoops()
    }

    /**
     * Resuming needs both an attached observer and an active order; otherwise only the foreground
     * flag is restored.
     */
    override fun onAppForeground() {
        foregroundReady = true
        detailsConsecutiveFailures.set(0)
        val hasObservers =
            observerCount.get() >
                0
        val hasId =
            activeId != null
        if (
            !hasObservers ||
            !hasId
        ) {
            Timber.debug(
                TAG,
                "onAppForeground: no resume." +
                    " id=$activeId" +
                    " observers=" +
                    "${observerCount.get()}",
            )
            return
        }
        Timber.debug(
            TAG,
            "onAppForeground: resuming." +
                " id=$activeId" +
                " observers=" +
                "${observerCount.get()}",
        )
        cancelLoops()
        launchDetailsLoop()
    }

    // -- Stop --

    override fun stop() {
        // Calling stop with no active session does nothing, so repeated stops from the loop and
        // callers are harmless.
        val inactive =
            activeId == null
        if (inactive) return
        Timber.debug(
            TAG,
            "stop: clearing session. id=$activeId",
        )
        cancelLoops()
        // The flows are not cleared, so the last result, such as an unauthorized error, stays
        // visible to collectors.
        resetState()
    }

    // -- Internal loops --

    private fun launchDetailsLoop() {
        // Each pass fetches first and delays afterwards, so every launch produces an immediate
        // request.
        detailsJob = scope.launch {
            while (isActive) {
                val id =
                    activeId
                val ctx =
                    activeCtx
                // Becomes true after stop or resetState, which ends the loop without another
                // request.
                if (
                    id == null ||
                    ctx == null
                ) {
                    break
                }
                val storeOrderId =
                    id.storeOrderId
                val fetchResult =
                    trackerDetailsUseCase
                        .getOrderTrackerDetails(
                            ctx.phoneNumber,
                            ctx.phoneExtension,
                            storeOrderId,
                            ctx.latestActionTrack,
                        )
                // A result fetched for an order that is no longer active is discarded instead of
                // published, and the loop waits before fetching for the current one.
                if (
                    activeId !=
                    id
                ) {
                    val interval =
                        computeDetailsInterval()
                    delay(interval)
                    continue
                }
                val successResult =
                    fetchResult as? DomainResult.Success
                if (
                    successResult !=
                    null
                ) {
                    detailsConsecutiveFailures
                        .set(0)
                    val details =
                        successResult.data
                    // Falls back to the request's action track when the response has none, so the
                    // context never loses its track.
                    val refreshedAt =
                        details.actionTrack
                            ?: ctx.latestActionTrack
                    // Copies the snapshot taken at the top of this pass, then sets the refreshed
                    // track.
                    activeCtx = ctx.copy(
                        latestActionTrack =
                            refreshedAt,
                    )
                    // A null backend value goes back to 90s; zero is kept as is and handled as
                    // terminal below.
                    backendPollingIntervalMs =
                        details
                            .pollingIntervalMilliseconds
                            ?.toLong()
                            ?: DEFAULT_DETAILS_INTERVAL_MS
                    val trackerStatus =
                        details.orderStatus
                    Timber.debug(
                        TAG,
                        "detailsLoop: success." +
                            " id=$id" +
                            " status=$trackerStatus" +
                            " backendInterval=" +
                            "${backendPollingIntervalMs}ms",
                    )
                    // Fast mode: first success exits
                    if (
                        fastModeActive &&
                        !firstSuccessReceived
                    ) {
                        // After this, computeDetailsInterval stops returning the 10s fast interval
                        // even though fastModeActive may stay true until its window ends.
                        firstSuccessReceived =
                            true
                    }
                    _details.value =
                        fetchResult
                    // Fetch summary once
                    if (
                        !summaryFetched
                    ) {
                        // Only the response's own action track is used here; without one the
                        // summary waits for a later success.
                        val actionTrack =
                            details
                                .actionTrack
                        if (
                            !actionTrack
                                .isNullOrBlank()
                        ) {
                            fetchSummaryOnce(
                                actionTrack,
                            )
                        }
                    }
                    // Events branch (tracker observers)
                    if (
                        trackerObserverCount
                            .get() >
                            0
                    ) {
                        // Unlike the summary, events fall back to the context's track.
                        val eventsActionTrack =
                            details.actionTrack
                                ?: ctx.latestActionTrack
                        if (
                            eventsActionTrack
                                .isNotBlank()
                        ) {
                            val eventsCycle =
                                eventsCycle(
                                    eventsActionTrack,
                                )
                            // A false result means eventsCycle already called stop.
                            if (!eventsCycle) {
                                // Unauthorized
                                // from events
                                break
                            }
                        }
                    }
                    // Terminal: stop
                    // after this
                    if (
                        backendPollingIntervalMs ==
                        0L
                    ) {
                        Timber.debug(
                            TAG,
                            "detailsLoop: terminal interval=0, stopping.",
                        )
                        // This check runs before computeDetailsInterval, which would otherwise
                        // clamp a zero interval up to 5s and keep polling.
                        cancelLoops()
                        break
                    }
                } else {
                    // DomainError
                    if (
                        (fetchResult as DomainResult.Error).error
                            .messages
                            .keys
                            .any {
                                it ==
                                    DOMError.Unauthorized
                            }
                    ) {
                        Timber.debug(
                            TAG,
                            "detailsLoop: unauthorized, stopping.",
                        )
                        // The unauthorized result is published before stop, and stop leaves it in
                        // the flow.
                        _details.value =
                            fetchResult
                        stop()
                        break
                    }
                    // For example, a third failure in a row makes the next delay 45s.
                    val failures =
                        detailsConsecutiveFailures
                            .incrementAndGet()
                    Timber.debug(
                        TAG,
                        "detailsLoop: error." +
                            " failures=$failures",
                    )
                    _details.value =
                        fetchResult
                }
                // Reached after a success that did not stop the loop and after an ordinary error;
                // both use the same interval rules.
                val interval =
                    computeDetailsInterval()
                Timber.debug(
                    TAG,
                    "detailsLoop: next in ${interval}ms." +
                        " fastMode=" +
                        "$fastModeActive",
                )
                delay(interval)
            }
        }
    }

    /** Returns true to continue, false to stop loop. */
    private suspend fun eventsCycle(
        actionTrack: String,
    ):
        Boolean {
        // Runs inside the details loop, so its failures feed the same counter and slow the details
        // polling too.
        val fetchResult =
            orderEventsUseCase
                .getTrackerOrderEvents(
                    actionTrack,
                )
        if (
            fetchResult is
            DomainResult.Success
        ) {
            // Only logged; this method never resets the counter.
            val recovered =
                detailsConsecutiveFailures.get()
            if (recovered > 0) {
                Timber.debug(
                    TAG,
                    "eventsCycle: recovered after $recovered failures.",
                )
            }
            _events.value =
                fetchResult
            return true
        }
        val domainError =
            fetchResult as
                DomainResult.Error
        if (
            domainError.error
                .messages
                .keys
                .any {
                    it ==
                        DOMError.Unauthorized
                }
        ) {
            Timber.debug(
                TAG,
                "eventsCycle: unauthorized, stopping.",
            )
            stop()
            return false
        }
        // After a details success has reset the counter to zero, a failed events fetch raises it
        // to one, so the next details request waits 15s.
        val failures =
            detailsConsecutiveFailures
                .incrementAndGet()
        Timber.debug(
            TAG,
            "eventsCycle: error." +
                " failures=" +
                "$failures",
        )
        _events.value =
            fetchResult
        return true
    }

    /**
     * Launched separately so a slow summary request does not delay the details loop.
     */
    private fun fetchSummaryOnce(
        actionTrack: String,
    ) {
        summaryFetched = true
        // Captured before launch, so the result can be checked against the session that existed
        // when the request began.
        val idAtLaunch = activeId
        summaryJob =
            scope.launch {
                val summaryResult =
                    trackerOrderSummaryUseCase
                        .getTrackerOrderSummary(
                            actionTrack,
                        )
                // A result is published only if neither the order nor its action track changed
                // during the request; otherwise it is dropped.
                val stillActive =
                    activeId ==
                        idAtLaunch &&
                        activeCtx?.latestActionTrack ==
                        actionTrack
                if (
                    stillActive
                ) {
                    _summary.value =
                        summaryResult
                    if (
                        summaryResult is
                        DomainResult.Error
                    ) {
                        // Clearing the flag lets the next successful details pass try the summary
                        // again.
                        summaryFetched =
                            false
                    }
                }
            }
    }

    private fun cancelLoops() {
        detailsJob?.cancel()
        // A summary fetch cancelled mid-flight would otherwise leave summaryFetched true and the
        // summary would never be requested again for this order.
        if (summaryJob?.isActive == true) {
            summaryFetched = false
        }
        summaryJob?.cancel()
        detailsJob = null
        summaryJob = null
    }

    /**
     * Resets all session state.
     * Callers restore fast mode fields
     * where needed.
     */
    private fun resetState() {
        // Observer counts, the foreground flag and the published flows are left as they are.
        activeId = null
        activeCtx = null
        _activeOrder.value = null
        detailsConsecutiveFailures
            .set(0)
        summaryFetched = false
        fastModeActive = false
        firstSuccessReceived =
            false
        backendPollingIntervalMs =
            DEFAULT_DETAILS_INTERVAL_MS
    }

    /**
     * Computes next interval.
     *
     * Failure -> 15/30/45/60s cap.
     * Fast mode -> 10s until first
     * success or 10 min elapsed.
     * Steady -> backend interval
     * clamped [5-600s].
     */
    internal fun computeDetailsInterval(): Long {
        // Failures take priority over fast mode and the backend interval.
        val failures = detailsConsecutiveFailures.get()
        if (failures > 0) {
            // For example, failures 1 gives index 0 and 15s, while failures 6 gives min(5, 3) = 3
            // and 60s.
            val backoffIndex = (failures - 1).coerceAtMost(BACKOFF_STEPS_MS.lastIndex)
            return BACKOFF_STEPS_MS[backoffIndex]
        }
        if (fastModeActive) {
            val elapsed = System.currentTimeMillis() - fastModeStartTime
            // Leaving fast mode happens here as a side effect, so it only ends when an interval is
            // computed.
            if (elapsed >= FAST_MODE_DURATION_MS) {
                fastModeActive = false
            } else if (!firstSuccessReceived) {
                return FAST_MODE_INTERVAL_MS
            }
        }
        val backendMs = backendPollingIntervalMs
        // For example, a backend value of 2000 becomes 5000, 900000 becomes 600000, and the
        // default 90000 passes unchanged.
        val clamped = backendMs
            .coerceAtLeast(MIN_INTERVAL_MS)
            .coerceAtMost(MAX_INTERVAL_MS)
        return clamped
    }

}
