/*
 * Defines the Boolean feature flag for the notifications permission card through the toggle SDK's
 * FeatureConfig contract, with false as its fallback value.
 */
package com.bralenor.domhomepage.domain.featureflag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object NotificationsPermissionFeatureConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.NOTIFICATIONS_PERMISSION_CARD
    override val fallbackValue: Boolean
        get() = false
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, not java.lang.Boolean.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
