/*
 * Declares the Boolean flag config keyed by ORDER_NOW_OR_LATER_TOGGLE, with a false fallback. The
 * order now or later use case passes it to the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object OrderNowOrLaterToggleFeatureFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ORDER_NOW_OR_LATER_TOGGLE
    override val type: Class<Boolean> = Boolean::class.java
}
