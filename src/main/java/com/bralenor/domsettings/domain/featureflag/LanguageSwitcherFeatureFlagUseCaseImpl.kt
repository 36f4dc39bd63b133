/*
 * Decides whether the language switcher is on. A value from the settings provider wins, and the
 * remote feature flag decides only when that value is null.
 */
package com.bralenor.domsettings.domain.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class LanguageSwitcherFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : LanguageSwitcherFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // The elvis operator means an explicit false setting also overrides the flag; only null
        // falls through to the flag.
        return featureSettingsProvider.languageSwitcherEnabled
            ?: featureFlagProvider.isFeatureEnabled(LanguageSwitcherFeatureConfig)
    }
}
