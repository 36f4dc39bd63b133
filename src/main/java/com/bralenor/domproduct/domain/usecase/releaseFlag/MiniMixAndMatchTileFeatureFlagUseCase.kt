/*
 * Contract for asking whether the mini mix-and-match tile flag is on; callers must be in a
 * coroutine.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface MiniMixAndMatchTileFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
