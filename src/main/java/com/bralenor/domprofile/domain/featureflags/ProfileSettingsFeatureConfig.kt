/*
 * Declares the profile-settings boolean flag for the toggle SDK, keyed by PROFILE_SETTINGS, with
 * false as its fallback value.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ProfileSettingsFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.PROFILE_SETTINGS
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean
        get() = false
}
