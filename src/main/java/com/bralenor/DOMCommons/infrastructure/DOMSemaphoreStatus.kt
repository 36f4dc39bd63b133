package com.bralenor.domcommons.infrastructure

/**
 * Defines the allowed statuses of a semaphore
 */
enum class DOMSemaphoreStatus {
    /**
     * A semaphore is either AVAILABLE or BUSY, with no other state.
     */
    AVAILABLE, BUSY
}
