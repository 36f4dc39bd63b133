/*
 * Describes the confirm-email rewards Boolean flag for the feature flag provider, keyed by
 * CONFIRM_EMAIL_REWARDS, with false as the fallback and primitive boolean as the type.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ConfirmEmailRewardsFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CONFIRM_EMAIL_REWARDS

    override val fallbackValue: Boolean = false

    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
