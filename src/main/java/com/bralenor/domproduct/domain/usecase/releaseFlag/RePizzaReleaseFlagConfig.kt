/*
 * Declares the boolean release flag config keyed by RELEASE_FLAG_REPIZZA, with a false fallback
 * and the primitive boolean type.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object RePizzaReleaseFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.RELEASE_FLAG_REPIZZA

    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
