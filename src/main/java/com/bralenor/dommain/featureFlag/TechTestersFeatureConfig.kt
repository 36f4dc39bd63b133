/*
 * Describes the TECH_TESTERS boolean flag, with fallback false, that gates the tech-testers
 * experiment. TechTestersExperimentUseCaseImpl checks it before reporting analytics or showing the
 * toast.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object TechTestersFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.TECH_TESTERS

    override val fallbackValue: Boolean
        get() = false

    override val type: Class<out Boolean>
        get() = Boolean::class.java

}
