/*
 * Defines a Boolean feature config for the PUSH_NOTIFICATION_OCP_TILE enum key, with false as its
 * fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Left out of JaCoCo coverage reports, as the object holds only constant property overrides with
 * no logic.
 */
@ExcludeFromJacocoGeneratedReport
object PushNotificationOcpTileFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.PUSH_NOTIFICATION_OCP_TILE

    override val type: Class<out Boolean> = Boolean::class.java
}
