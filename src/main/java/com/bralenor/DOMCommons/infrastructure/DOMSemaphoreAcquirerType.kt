package com.bralenor.domcommons.infrastructure

/**
 * Defines the allowed acquirer types for a semaphore
 */
enum class DOMSemaphoreAcquirerType {
    /**
     * SINGLE and MULTIPLE name how many acquirers a semaphore allows.
     */
    SINGLE,
    MULTIPLE,
}
