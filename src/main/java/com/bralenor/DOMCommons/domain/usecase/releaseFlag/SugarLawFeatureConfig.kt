/*
 * Describes the SUGAR_LAW boolean toggle with a false fallback value.
 * SugarLawReleaseFlagUseCaseImpl passes it to the flag provider when the local setting is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object SugarLawFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false
    override val type = Boolean::class.java
    override val featureConfigEnum = FeatureConfigEnum.SUGAR_LAW
}
