/*
 * Describes a string flag keyed to AA_TEST for the toggle SDK. Its fallback is an empty string,
 * which makes AATestUseCaseImpl skip analytics.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object AATestFeatureConfig : FeatureConfig<String> {

    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.AA_TEST

    override val fallbackValue: String
        get() = ""

    override val type: Class<out String>
        get() = String::class.java
}
