package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Boolean flag for push notify; PushNotifyFeatureUseCaseImpl consults it only when
 * FeatureSettingsProvider has no local value, and it falls back to false.
 */
internal object PushNotifyFeatureConfig : FeatureConfig<Boolean> {
    /**
     * Please update the FeatureConfigEnum ENUM to specify your feature enum value
     */
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.PUSH_NOTIFY

    /**
     * This should match the type of the featureConfig stored in Remote Server.
     * you should change type if it requires.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.java

    /**
     * The fallback value the SDK uses when there's no remote value
     */
    override val fallbackValue: Boolean = false
}
