/*
 * Describes the boolean release flag for BDE crust size validation, which
 * BdeCrustSizeValidationUseCaseImpl passes to the flag provider when the settings provider has no
 * value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object BdeCrustSizeValidationFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.BDE_CRUSTS_SIZE_VALIDATION
    override val fallbackValue = false
    override val type: Class<Boolean> = Boolean::class.java
}
