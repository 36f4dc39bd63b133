/*
 * Resolves the typeahead flag in two steps. A value set in the feature settings provider wins. The
 * remote flag provider is asked only when that setting is null.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ServiceMethodTypeaheadFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ServiceMethodTypeaheadFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Any non-null setting returns at once, so a setting of false also skips the provider
        // call.
        featureSettingsProvider.serviceMethodTypeaheadEnabled?.let {
            return it
        }
        return featureFlagProvider.isFeatureEnabled(ServiceMethodTypeaheadReleaseFlagConfig)
    }
}
