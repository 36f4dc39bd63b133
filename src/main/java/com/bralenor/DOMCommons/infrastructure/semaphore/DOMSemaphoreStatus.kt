/*
 * States a DOMSemaphore reports through the acquire calls' domSemaphoreStatus callback.
 */
package com.bralenor.domcommons.infrastructure.semaphore

enum class DOMSemaphoreStatus {
    AVAILABLE,
    BUSY
}
