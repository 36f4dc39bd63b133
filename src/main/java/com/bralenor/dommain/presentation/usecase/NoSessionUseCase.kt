/*
 * Contract for checking whether the user has neither a local cart nor a store.
 */
package com.bralenor.dommain.presentation.usecase

interface NoSessionUseCase {
    suspend fun userHasNoSession(): Boolean
}
