/*
 * Declares a suspend operation that clears the stored store data and returns a Boolean.
 */
package com.bralenor.domcommons.domain.usecase

interface ClearStoreUseCase {
    suspend fun clear(): Boolean
}
