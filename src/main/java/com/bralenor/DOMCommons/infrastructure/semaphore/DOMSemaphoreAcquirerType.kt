package com.bralenor.domcommons.infrastructure.semaphore

/**
 * By default, all acquirers of [DOMSemaphore] are [MULTIPLE].
 */
enum class DOMSemaphoreAcquirerType {
    /**
     * This is one of types that makes the cancellation happen no matter what.
     */
    SINGLE,

    /**
     * This is one of the permissive types, indirectly cancels the previous process if happens
     * an interaction from a [SINGLE] type.
     */
    MULTIPLE
}
