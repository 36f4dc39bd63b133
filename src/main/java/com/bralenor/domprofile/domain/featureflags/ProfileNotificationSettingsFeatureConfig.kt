/*
 * Describes the profile notification settings flag for the toggle SDK, with a primitive boolean
 * type and a fallback value of false.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ProfileNotificationSettingsFeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> get() = java.lang.Boolean.TYPE
    override val featureConfigEnum = FeatureConfigEnum.PROFILE_NOTIFICATION_SETTINGS
    override val fallbackValue: Boolean get() = false
}
