/*
 * Describes the Boolean bread bites upsell release flag that BreadBitesUpsellUseCaseImpl hands to
 * FeatureFlagProvider.isFeatureEnabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Release flag for the bread bites upsell.
 */
object BreadBitesUpsellFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_BREAD_BITES_UPSELL
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
