/*
 * Boolean feature config keyed by RELEASE_FLAG_MENU_OPTIONS_SWITCH with false as its declared
 * fallback; MenuOptionsSwitchUseCaseImpl hands it to FeatureFlagProvider.isFeatureEnabled.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object MenuOptionsSwitchReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_MENU_OPTIONS_SWITCH
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
