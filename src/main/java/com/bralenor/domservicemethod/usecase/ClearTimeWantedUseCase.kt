/*
 * Suspending contract for clearing the stored dispatch time wanted, returning a Boolean.
 */
package com.bralenor.domservicemethod.usecase

interface ClearTimeWantedUseCase {
    suspend fun clear(): Boolean
}
