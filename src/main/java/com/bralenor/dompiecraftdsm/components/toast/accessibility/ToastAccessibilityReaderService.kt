/*
 * Queues accessibility announcements and speaks them one at a time, through a single shared
 * instance whose work runs on the main dispatcher. readMessage adds an item under a mutex and then
 * calls processNextMessageIfNeeded. That method takes one item and waits for focus to settle when
 * starting a fresh run. It then announces the item on its view and keeps the busy flag set for an
 * estimated reading time. When that timer finishes, the next item is processed as a follow-up
 * without the settle wait.
 */
package com.bralenor.dompiecraftdsm.components.toast.accessibility

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.LinkedList
import java.util.Queue

/**
 * In milliseconds; only the first message of a run waits this long, and follow-ups skip it.
 */
private const val FOCUS_SETTLE_DELAY = 1000L

/**
 * Service to read messages using accessibility services like talk back
 */
public class ToastAccessibilityReaderService private constructor(
    private val defaultReadingDuration: Long? = 3000,
) {
    /**
     * Points either at the coroutine waiting out the settle delay or at the reading timer, so
     * cancelCurrentReading stops whichever stage is active.
     */
    private var currentReadingJob: Job? = null
    /**
     * Main dispatcher, since announceForAccessibility is a View call made on the UI thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    private val messageQueue: Queue<QueueItem> = LinkedList<QueueItem>()
    private val queueMutex = Mutex()
    /**
     * While true, new messages only join the queue and no second reader starts.
     */
    private val isReaderBusy = MutableStateFlow(false)

    public companion object {
        @Volatile
        private var instance: ToastAccessibilityReaderService? = null

        // Double-checked creation: only the first call's duration is used, and later arguments are
        // ignored.
        @Suppress("MagicNumber")
        public fun getInstance(defaultReadingDuration: Long? = 3000): ToastAccessibilityReaderService =
            instance ?: synchronized(this) {
                instance ?: ToastAccessibilityReaderService(defaultReadingDuration).also {
                    instance = it
                }
            }
    }

    private suspend fun processNextMessageIfNeeded(isFollowUp: Boolean = false) {
        if (isReaderBusy.value) return

        val nextItem =
            queueMutex.withLock {
                // An empty queue yields null, so the method returns with the busy flag still
                // false.
                messageQueue.poll()
            } ?: return

        // Set before the settle delay, so messages arriving during that second wait in the queue.
        isReaderBusy.value = true

        // Add a delay before reading a message that is
        // not a follow up.
        if (!isFollowUp) {
            // This delay is needed to process and settle focus.
            currentReadingJob = currentCoroutineContext()[Job]
            delay(FOCUS_SETTLE_DELAY)
        }

        // A null view skips the announcement, but the reading timer still runs.
        nextItem.view?.announceForAccessibility(nextItem.message)

        currentReadingJob =
            serviceScope.launch {
                try {
                    // A null duration falls back to 3000 ms.
                    delay(defaultReadingDuration ?: 3000) // estimate the duration
                } finally {
                    // when job completes or is cancelled, process next message
                    isReaderBusy.value = false
                    processNextMessageIfNeeded(isFollowUp = true)
                }
            }
    }

    /**
     * Messages still in the queue are left in place.
     */
    public fun cancelCurrentReading() {
        currentReadingJob?.cancel()
        currentReadingJob = null
        isReaderBusy.value = false
    }

    /**
     * Reads message using accessibility services
     */
    public fun readMessage(
        message: String,
        view: View,
    ) {
        // Launched on the service scope, so the mutex guards the queue while adds and polls happen
        // in coroutines.
        serviceScope.launch {
            queueMutex.withLock {
                messageQueue.add(QueueItem(message, view))
            }

            processNextMessageIfNeeded()
        }
    }

    public data class QueueItem(
        val message: String,
        val view: View? = null,
    )
}
