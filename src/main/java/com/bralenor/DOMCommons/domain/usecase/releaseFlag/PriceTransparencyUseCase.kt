/*
 * Declares a single suspend check for whether price transparency is released.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface PriceTransparencyUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
