/*
 * Abstracts the suspending check for whether service method v2 is enabled.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag.v2.enableServiceMethodToggle

interface ServiceMethodV2ToggleFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
