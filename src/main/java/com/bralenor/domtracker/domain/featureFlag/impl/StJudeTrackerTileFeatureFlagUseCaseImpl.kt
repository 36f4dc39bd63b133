/*
 * Decides whether the St Jude tracker tile is on. The local setting is preferred, and the suspend
 * call to FeatureFlagProvider with StJudeTileFeatureConfig runs only when that setting is null.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.StJudeTrackerTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.StJudeTileFeatureConfig

class StJudeTrackerTileFeatureFlagUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val featureFlagProvider: FeatureFlagProvider
) : StJudeTrackerTileFeatureFlagUseCase {

    /**
     * Inside run the nullable setting is this. The elvis operator returns it whenever it is
     * non-null, so true and false both skip the provider call.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        /*
            Support ToggleSdk local feature flagging
        */

        return featureSettingsProvider.stJudeTrackerTileEnabled.run {
            /*
                Read local feature flag status
            */
            this ?: featureFlagProvider.isFeatureEnabled(StJudeTileFeatureConfig)
        }
    }
}
