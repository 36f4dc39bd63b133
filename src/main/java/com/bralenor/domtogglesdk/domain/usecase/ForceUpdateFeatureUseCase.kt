/*
 * Suspending check of whether the force-update feature is turned on.
 */
package com.bralenor.domtogglesdk.domain.usecase

interface ForceUpdateFeatureUseCase {
    suspend fun isForceUpdateFeatureEnabled(): Boolean
}
