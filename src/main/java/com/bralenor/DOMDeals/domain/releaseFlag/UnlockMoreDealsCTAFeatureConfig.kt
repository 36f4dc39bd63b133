/*
 * Describes the UNLOCK_MORE_DEALS_CTA boolean toggle with a false fallback value. Its use case
 * queries the flag provider with it only when the local setting is null.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object UnlockMoreDealsCTAFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false
    override val type = Boolean::class.java
    override val featureConfigEnum = FeatureConfigEnum.UNLOCK_MORE_DEALS_CTA
}
