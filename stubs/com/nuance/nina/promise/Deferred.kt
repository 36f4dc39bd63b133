// Stand-in for the Nina voice SDK's promise types (com.nuance.nina.promise; the SDK is not served): a deferred
// result with progress updates, as the first commit's mmf/Observer.java watches it. Called members plus what makes
// a deferred settle (resolve, reject, update).
package com.nuance.nina.promise

/** A callback run with a deferred's value. */
fun interface PromiseRunnable<T> {
    fun run(value: T)
}

/** A result of type [D] or failure of type [F] that arrives later, with progress updates of type [P] before it. */
class Deferred<D, F, P> @JvmOverloads constructor(val id: String? = null) {
    private val resolvedCallbacks = mutableListOf<PromiseRunnable<D>>()
    private val rejectedCallbacks = mutableListOf<PromiseRunnable<F>>()
    private val updatedCallbacks = mutableListOf<PromiseRunnable<P>>()
    private var settled = false
    private var resolved: D? = null
    private var rejected: F? = null
    private var isResolved = false

    @Synchronized
    fun whenResolved(runnable: PromiseRunnable<D>): Deferred<D, F, P> {
        if (settled) { if (isResolved) runnable.run(resolved as D) } else resolvedCallbacks += runnable
        return this
    }

    @Synchronized
    fun whenRejected(runnable: PromiseRunnable<F>): Deferred<D, F, P> {
        if (settled) { if (!isResolved) runnable.run(rejected as F) } else rejectedCallbacks += runnable
        return this
    }

    @Synchronized
    fun whenUpdated(runnable: PromiseRunnable<P>): Deferred<D, F, P> {
        updatedCallbacks += runnable
        return this
    }

    /** Passes this deferred's updates and outcome on to [other]. */
    fun tee(other: Deferred<D, F, P>): Deferred<D, F, P> {
        whenUpdated { other.update(it) }
        whenResolved { other.resolve(it) }
        whenRejected { other.reject(it) }
        return this
    }

    fun resolve(value: D) {
        val callbacks = synchronized(this) {
            if (settled) return
            settled = true; isResolved = true; resolved = value
            resolvedCallbacks.toList()
        }
        callbacks.forEach { it.run(value) }
    }

    fun reject(value: F) {
        val callbacks = synchronized(this) {
            if (settled) return
            settled = true; rejected = value
            rejectedCallbacks.toList()
        }
        callbacks.forEach { it.run(value) }
    }

    fun update(value: P) {
        val callbacks = synchronized(this) { if (settled) return; updatedCallbacks.toList() }
        callbacks.forEach { it.run(value) }
    }
}
