/*
 * Answers the force-update check by delegating to ForceUpdateFeatureProvider, with nothing cached,
 * so its result and exceptions pass through unchanged.
 */
package com.bralenor.domtogglesdk.domain.usecase

import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProvider

internal class ForceUpdateFeatureUseCaseImpl(
    private val forceUpdateFeatureProvider: ForceUpdateFeatureProvider,
) : ForceUpdateFeatureUseCase {
    override suspend fun isForceUpdateFeatureEnabled(): Boolean =
        forceUpdateFeatureProvider.isForceUpdateFeatureEnabled()
}
