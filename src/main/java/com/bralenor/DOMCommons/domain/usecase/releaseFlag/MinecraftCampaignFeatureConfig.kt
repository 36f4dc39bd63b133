/*
 * Gives the toggle SDK the campaign flag's enum key, a false fallback and the primitive boolean
 * class, which it needs to read the flag.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object MinecraftCampaignFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false

    override val featureConfigEnum = FeatureConfigEnum.MINECRAFT_CAMPAIGN

    override val type: Class<out Boolean>
        get() = Boolean::class.javaPrimitiveType!!
}
