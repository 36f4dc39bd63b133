/*
 * Describes the boolean release flag for the Dip Cup PSC upsell, which DipCupPscUpsellUseCaseImpl
 * passes to the flag provider when settings give no value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DipCupPscUpsellFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.DIP_CUP_PSC_UPSELL
    override val fallbackValue = false
    override val type: Class<Boolean> = Boolean::class.java
}
