package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class QuickAddDialogFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : QuickAddDialogFlagUseCase {

    /**
     * A local override wins even when it is false, because only null falls through to the
     * provider. Clearing the local setting restores the remote value.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // If the quick add dialog flag has been set locally in the feature settings, return
        // this flag. Otherwise, return the flag retrieved from the feature flag provider instead
        return featureSettingsProvider.quickAddDialog
            ?: featureFlagProvider.isFeatureEnabled(QuickAddDialogFeatureFlagConfig)
    }
}
