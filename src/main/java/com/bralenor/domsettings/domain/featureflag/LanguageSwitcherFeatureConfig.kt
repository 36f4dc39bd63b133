/*
 * Declares the language switcher toggle to the toggle SDK as a Boolean feature, keyed by its enum
 * entry, with false as the fallback value.
 */
package com.bralenor.domsettings.domain.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object LanguageSwitcherFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.LANGUAGE_SWITCHER

    override val type = Boolean::class.java

    override val fallbackValue = false
}
