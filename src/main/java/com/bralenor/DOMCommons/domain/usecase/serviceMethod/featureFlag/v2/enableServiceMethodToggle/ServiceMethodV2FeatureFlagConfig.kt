/*
 * Declares the Boolean flag config keyed by ENABLE_SERVICE_METHOD_V2, with a false fallback.
 * ServiceMethodV2ToggleFeatureFlagUseCaseImpl hands it to the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag.v2.enableServiceMethodToggle

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ServiceMethodV2FeatureFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ENABLE_SERVICE_METHOD_V2
    override val type: Class<Boolean> = Boolean::class.java
}
