/*
 * Suspending check of the carryout store selector map release flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface CarryoutStoreSelectorFeatureFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
