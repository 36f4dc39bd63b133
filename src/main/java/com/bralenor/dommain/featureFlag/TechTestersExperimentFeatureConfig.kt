/*
 * Describes the TECH_TESTERS_AB_TEST string flag, whose fallback is
 * TechTestersExperimentVariant.FALLBACK. That constant fails isKnownFlagValue and maps to CONTROL
 * in fromFlagValue.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object TechTestersExperimentFeatureConfig : FeatureConfig<String> {

    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.TECH_TESTERS_AB_TEST

    override val fallbackValue: String
        get() = TechTestersExperimentVariant.FALLBACK

    override val type: Class<out String>
        get() = String::class.java
}
