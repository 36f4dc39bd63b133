/*
 * Describes a Boolean toggle keyed by DRAFT_DEAL_ALERT with false as its fallback, which
 * DraftDealAlertFeatureFlagUseCaseImpl hands to FeatureFlagProvider.
 */
package com.bralenor.domcommons.domain.usecase.deal.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object DraftDealAlertFeatureFlagConfig: FeatureConfig<Boolean> {

    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.DRAFT_DEAL_ALERT

    override val type: Class<Boolean>
        get() = Boolean::class.java

    override val fallbackValue: Boolean
        get() = false
}
