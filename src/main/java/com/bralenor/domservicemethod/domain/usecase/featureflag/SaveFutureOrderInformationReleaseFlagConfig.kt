/*
 * Describes the Boolean save future order information release flag, keyed by
 * SAVE_FUTURE_ORDER_INFORMATION, with a fallbackValue of false.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SaveFutureOrderInformationReleaseFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SAVE_FUTURE_ORDER_INFORMATION
    /**
     * Boolean::class.java here is the primitive boolean class.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
