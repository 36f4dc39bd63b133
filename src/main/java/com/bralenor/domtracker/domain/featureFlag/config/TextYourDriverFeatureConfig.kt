/*
 * Defines a Boolean feature config with false as its fallback value, using the same TEXT_DRIVER
 * key as TextDriverFeatureConfig.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object TextYourDriverFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.TEXT_DRIVER

    override val type: Class<out Boolean> = Boolean::class.java
}
