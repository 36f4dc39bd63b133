/*
 * Boolean feature flag config for the home video toggle, which HomeVideoToggleUseCaseImpl passes
 * to the flag provider.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object HomeVideoToggleFeatureFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.HOME_VIDEO_DOMINO
    override val type = Boolean::class.java
    override val fallbackValue = false
}
