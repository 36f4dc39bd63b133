/*
 * Suspending contract for clearing stored store data, returning a Boolean result.
 */
package com.bralenor.domservicemethod.usecase

interface ClearStoreUseCase {
    suspend fun clear(): Boolean
}
