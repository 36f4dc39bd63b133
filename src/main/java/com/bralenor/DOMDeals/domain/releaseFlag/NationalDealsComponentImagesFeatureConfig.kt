/*
 * Describes a boolean flag for NATIONAL_DEALS_COMPONENT_IMAGES, which
 * NationalDealsComponentImagesUseCaseImpl passes to the flag provider when no local setting
 * exists.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object NationalDealsComponentImagesFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.NATIONAL_DEALS_COMPONENT_IMAGES
    /**
     * Boolean::class.java resolves to the primitive boolean class on the JVM.
     */
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
