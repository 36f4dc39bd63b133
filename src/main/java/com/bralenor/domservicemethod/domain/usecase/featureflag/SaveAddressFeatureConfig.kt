/*
 * Boolean remote flag definition for saving addresses, off by default, used by
 * SaveAddressFeatureFlagUseCaseImpl.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SaveAddressFeatureConfig: FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SAVE_ADDRESS
    /**
     * Boolean has a primitive class, so this !! never throws.
     */
    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
}
