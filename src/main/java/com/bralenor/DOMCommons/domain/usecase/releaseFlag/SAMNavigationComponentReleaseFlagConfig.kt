/*
 * Boolean feature config for the SAM_NAVIGATION_COMPONENT key, declaring false as its fallback
 * value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object SAMNavigationComponentReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.SAM_NAVIGATION_COMPONENT
    override val fallbackValue: Boolean = false
    /**
     * Yields the primitive boolean class rather than the boxed type.
     */
    override val type: Class<out Boolean> = Boolean::class.java.kotlin.javaPrimitiveType!!
}
