/*
 * Implements DOMSemaphore with no locking or cancellation: each acquire call runs its block
 * directly in the caller's coroutine, ignoring acquirer type, name and job, and cancelAndCleanJobs
 * does nothing.
 */
package com.bralenor.domcommons.infrastructure.semaphore

import kotlinx.coroutines.Job

class DOMSemaphoreFake : DOMSemaphore {

    override suspend fun acquireAndRun(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType,
        acquirerName: String,
        currentJob: Job?,
        domSemaphoreStatus: (domSemaphoreStatus: DOMSemaphoreStatus) -> Unit,
        block: suspend () -> Unit
    ) {
        block()
        // Reached only if block returns normally; acquireAndGet never reports a status.
        domSemaphoreStatus(DOMSemaphoreStatus.AVAILABLE)
    }

    override suspend fun <T> acquireAndGet(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType,
        acquirerName: String,
        currentJob: Job?,
        domSemaphoreStatus: (domSemaphoreStatus: DOMSemaphoreStatus) -> Unit,
        block: suspend () -> T
    ): T = block()

    override suspend fun cancelAndCleanJobs(exclude: Job?) = Unit
}
