/*
 * Runs suspend blocks under a coroutine Semaphore while a Mutex guards a list of the Jobs that are
 * waiting for or holding a permit. Each acquire call cancels the previous candidate job when the
 * acquirer is SINGLE, then adds its own job to the list, suspends for a permit and runs the block.
 * After the block it releases the permit and removes its job along with any inactive ones. It then
 * reports AVAILABLE if the list is empty and BUSY otherwise. cancelAndCleanJobs cancels every
 * active listed job except one.
 */
package com.bralenor.domcommons.infrastructure.semaphore

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

/**
 * Limits how many jobs run at once and keeps a queue of the jobs waiting for or holding a permit.
 * A SINGLE acquirer cancels the previous job candidate before queueing itself.
 */
class DOMSemaphoreImpl(permits: Int = DEFAULT_PERMITS) : DOMSemaphore {

    companion object {
        /**
         * With one permit, only one block runs at a time.
         */
        private const val DEFAULT_PERMITS = 1
        private const val LOG_TAG = "DOMSemaphore"
    }

    private val semaphore = Semaphore(permits)
    private val mutex = Mutex()
    /**
     * This is a var because cleanInactiveJobs replaces it with a filtered copy; it is changed only
     * while the mutex is held.
     */
    private var jobs: MutableList<Job> = mutableListOf()
    /**
     * This is the latest job queued by a SINGLE acquirer; no other acquirer type reads or sets it.
     */
    private var jobCandidate: Job? = null

    override suspend fun <T> acquireAndGet(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType,
        acquirerName: String,
        currentJob: Job?,
        domSemaphoreStatus: (DOMSemaphoreStatus) -> Unit,
        block: suspend () -> T
    ): T {
        // The tag is computed once, so logs written after the job leaves the list still carry it.
        val currentJobID = currentJob.id()

        logProcess(acquirerName, currentJobID, "Trying acquire and run")
        // Queueing happens before acquire(), so a job still suspended on a permit is already
        // listed and can be canceled by a later SINGLE acquirer or by cancelAndCleanJobs.
        addToJobQueue(semaphoreAcquirerType, acquirerName, currentJob)

        logProcess(acquirerName, currentJobID, "Waiting semaphore permit")
        semaphore.acquire()

        val result: T
        try {
            logProcess(acquirerName, currentJobID, "Semaphore permit granted")
            result = block()
        } catch (e: Throwable) {
            semaphore.release()
            logProcess(acquirerName, currentJobID, "Semaphore released")

            removeFromJobQueue(currentJob, acquirerName, currentJobID)
            // Status is read after removal; for example, with two listed jobs one finishing leaves
            // one job, so the result is BUSY.
            domSemaphoreStatus(if (jobs.isEmpty()) DOMSemaphoreStatus.AVAILABLE else DOMSemaphoreStatus.BUSY)
            throw e
        }

        semaphore.release()
        logProcess(acquirerName, currentJobID, "Semaphore released")

        removeFromJobQueue(currentJob, acquirerName, currentJobID)
        domSemaphoreStatus(if (jobs.isEmpty()) DOMSemaphoreStatus.AVAILABLE else DOMSemaphoreStatus.BUSY)
        return result
    }

    /**
     * Follows the same sequence as acquireAndGet, but returns no value.
     */
    override suspend fun acquireAndRun(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType,
        acquirerName: String,
        currentJob: Job?,
        domSemaphoreStatus: (DOMSemaphoreStatus) -> Unit,
        block: suspend () -> Unit
    ) {
        val currentJobID = currentJob.id()

        logProcess(acquirerName, currentJobID, "Trying acquire and run")
        addToJobQueue(semaphoreAcquirerType, acquirerName, currentJob)

        logProcess(acquirerName, currentJobID, "Waiting semaphore permit")
        semaphore.acquire()

        try {
            logProcess(acquirerName, currentJobID, "Semaphore permit granted")
            block()
        } catch (e: Throwable) {
            semaphore.release()
            logProcess(acquirerName, currentJobID, "Semaphore released")

            removeFromJobQueue(currentJob, acquirerName, currentJobID)
            domSemaphoreStatus(if (jobs.isEmpty()) DOMSemaphoreStatus.AVAILABLE else DOMSemaphoreStatus.BUSY)
            throw e
        }

        semaphore.release()
        logProcess(acquirerName, currentJobID, "Semaphore released")

        removeFromJobQueue(currentJob, acquirerName, currentJobID)
        domSemaphoreStatus(if (jobs.isEmpty()) DOMSemaphoreStatus.AVAILABLE else DOMSemaphoreStatus.BUSY)
    }

    override suspend fun cancelAndCleanJobs(exclude: Job?) {
        mutex.withLock {
            // filter iterates over a copy, so replacing jobs inside cleanInactiveJobs does not
            // disturb the loop; each cancelled job becomes inactive and the next clean drops it.
            jobs
                .filter { it.isActive && it != exclude }
                .forEach { job ->
                    val jobID = job.id()
                    // There is no acquirer name here, so lines are tagged with the excluded job's
                    // id.
                    logProcess(null, exclude.id(), "Canceling job " + jobID)
                    job.cancel()
                    logProcess(null, exclude.id(), "Job canceled " + jobID)
                    cleanInactiveJobs(exclude)
                }
        }
    }

    /**
     * Uses the last three digits of the hash code, so 123456789 gives "789"; different jobs can
     * share a tag.
     */
    private fun Job?.id(): String = this?.hashCode().toString().takeLast(3)

    private suspend fun cancelJobCandidateIfNecessary(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType,
        acquirerName: String,
        newJob: Job?
    ) {
        // Any acquirer type other than SINGLE neither cancels the candidate nor replaces it.
        if (semaphoreAcquirerType != DOMSemaphoreAcquirerType.SINGLE) {
            return
        }
        mutex.withLock {
            // takeIf stops a job that re-enters from cancelling itself.
            jobCandidate?.takeIf { it != newJob }?.let {
                logProcess(acquirerName, newJob.id(), "Canceling job " + it.id())
                it.cancel()
                logProcess(acquirerName, newJob.id(), "Canceled " + it.id())
            }
            // The candidate is replaced even when newJob is null.
            jobCandidate = newJob
        }
    }

    private suspend fun addToJobQueue(
        semaphoreAcquirerType: DOMSemaphoreAcquirerType,
        acquirerName: String,
        newJob: Job?
    ) {
        cancelJobCandidateIfNecessary(semaphoreAcquirerType, acquirerName, newJob)
        addNewJob(newJob, acquirerName)
    }

    private suspend fun addNewJob(newJob: Job?, acquirerName: String) {
        mutex.withLock {
            val previousJobs = log(jobs)
            // A null job is never listed, so the list-based cancellation cannot reach it.
            newJob?.let { jobs.add(it) }
            logProcess(acquirerName, newJob.id(), "Adding itself to job queue: " + logJobs(previousJobs))
        }
    }

    private suspend fun removeFromJobQueue(currentJob: Job?, acquirerName: String, currentJobID: String) {
        mutex.withLock {
            val previousJobs = log(jobs)
            // cleanInactiveJobs takes no lock itself, so callers must already hold the mutex.
            cleanInactiveJobs(currentJob)
            // If the current job was already inactive, cleaning removed it and this remove changes
            // nothing.
            jobs.remove(currentJob)
            logProcess(acquirerName, currentJobID, "Removing itself from job queue: " + logJobs(previousJobs))
        }
    }

    private fun logProcess(acquirerName: String?, jobID: String?, logMessage: String) {
        Log.d(LOG_TAG, "${acquirerName.orEmpty()}${jobID?.let { "[$it]" }.orEmpty()}: $logMessage")
    }

    private fun logJobs(previousJobs: String): String {
        return "jobs[$previousJobs] -> jobs[${log(jobs)}]"
    }

    private fun logJobsStatus(previousJobs: String): String {
        return "jobs[$previousJobs] -> jobs[${logStatus(jobs)}]"
    }

    private fun log(jobList: List<Job>) = jobList.joinToString(", ") { it.id() }

    private fun logStatus(jobList: List<Job>): String {
        return jobList.joinToString(", ") { "${it.id()}(${if (it.isActive) "Active" else "Inactive"})" }
    }

    private fun cleanInactiveJobs(currentJob: Job?) {
        val previousJobs = logStatus(jobs)
        // Active jobs keep their order; inactive ones are dropped.
        jobs = jobs.filter { it.isActive }.toMutableList()
        logProcess(null, currentJob.id(), "Cleaning inactive jobs: " + logJobsStatus(previousJobs))
    }
}
