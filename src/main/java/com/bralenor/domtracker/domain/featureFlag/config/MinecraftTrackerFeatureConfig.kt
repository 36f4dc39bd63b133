/*
 * Describes the Minecraft tracker toggle to the toggle SDK, giving its enum key, Boolean as its
 * value type and false as its fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object MinecraftTrackerFeatureConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.MINECRAFT_TRACKER
    override val fallbackValue: Boolean
        get() = false
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
