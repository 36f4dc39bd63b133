package com.bralenor.domcommons.infrastructure.semaphore

import kotlinx.coroutines.Job

/**
 * Serialises jobs that change shared app state; SINGLE acquirers cancel other work before running,
 * MULTIPLE ones take turns.
 */
interface DOMSemaphore {

    /**
     * An structure responsible for controlling jobs that can modify the state of the app.
     * Useful for scenarios where there can happen multiple states of an object, that cannot
     * exist at the same time.
     *
     * If someone tries to run a block of code [acquireAndRun], the semaphore will handle
     * it by providing an instance and a type to lock the resources.
     *
     * [acquirerName] is use to identify the acquirer, in favour of debugging
     * [currentJob] is use to verify in favour of cancelling the the same job or not.
     * [semaphoreAcquirerType]  [DOMSemaphoreAcquirerType.SINGLE] is only used to make sure
     * in this block of code it will makes a hard reset no matter what.
     * [domSemaphoreStatus] Is use to trigger actions depending on the status of semaphore.
     */

    suspend fun acquireAndRun(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType = DOMSemaphoreAcquirerType.MULTIPLE,
        acquirerName: String,
        currentJob: Job?,
        domSemaphoreStatus: (domSemaphoreStatus: DOMSemaphoreStatus) -> Unit = {},
        block: suspend () -> Unit
    )

    /**
     * Make possible to modify the state of the certain execution and return a value
     */
    suspend fun <T> acquireAndGet(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType = DOMSemaphoreAcquirerType.MULTIPLE,
        acquirerName: String,
        currentJob: Job?,
        domSemaphoreStatus: (domSemaphoreStatus: DOMSemaphoreStatus) -> Unit = {},
        block: suspend () -> T
    ): T

    /**
     * [exclude] shouldn't have a default value, it needs to be created explicitly.
     */
    suspend fun cancelAndCleanJobs(exclude: Job?)
}
