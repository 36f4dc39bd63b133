/*
 * Contract for clearing session data in two scopes, each reporting a Boolean result.
 */
package com.bralenor.domcommons.domain.usecase

interface ClearSessionUseCase {
    suspend fun clear(): Boolean

    suspend fun clearAll(): Boolean
}
