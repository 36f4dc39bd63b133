/*
 * Declares the Boolean flag config keyed by DISPLAY_FUTURE_ORDER_TIME, with a false fallback. The
 * display future order time use case passes it to the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object DisplayFutureOrderTimeFeatureFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DISPLAY_FUTURE_ORDER_TIME
    override val type: Class<Boolean> = Boolean::class.java
}
