/*
 * Describes the Boolean Deal Slot redirection release flag, keyed by
 * RELEASE_FLAG_DEAL_SLOT_REDIRECTION, that DealSlotRedirectionUseCaseImpl hands to
 * FeatureFlagProvider.isFeatureEnabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Release flag for the Deal Slot redirection.
 */
object DealSlotRedirectionFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_DEAL_SLOT_REDIRECTION
    /**
     * Boolean::class.java yields the primitive boolean class in Kotlin.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
