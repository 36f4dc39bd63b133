/*
 * Decides whether the new date picker placeholder is on, with a local setting overriding the
 * remote flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NewDatePickerPlaceholderFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : NewDatePickerPlaceholderFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting is returned as is, even false; only null falls through to the remote
        // lookup.
        return featureSettingsProvider.newDatePickerPlaceholderEnabled
            ?: featureFlagProvider.isFeatureEnabled(NewDatePickerPlaceholderFeatureConfig)
    }
}
