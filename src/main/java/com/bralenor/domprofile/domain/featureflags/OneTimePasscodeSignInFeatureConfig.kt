/*
 * Describes the one-time passcode sign-in toggle to the toggle SDK as a Boolean config, with its
 * enum key and a false fallback value.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * One Time Passcode Sign In Feature Config
 */
object OneTimePasscodeSignInFeatureConfig : FeatureConfig<Boolean> {
    /**
     * Getters return the same constant on every read, matching stored values.
     */
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.ONE_TIME_PASSCODE_SIGN_IN
    override val fallbackValue: Boolean
        get() = false
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
