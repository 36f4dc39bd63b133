/*
 * Binds the Google Pay payment toggle to the feature-flag SDK as a Boolean flag that reads as
 * false when no value can be resolved.
 */
package com.bralenor.domgooglepaysdk.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object GooglePayFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.GOOGLE_PAY_PAYMENT

    override val type: Class<out Boolean> = Boolean::class.java
}
