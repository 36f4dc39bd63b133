/*
 * Declares the swap crust size release flag as a Boolean feature config, naming its toggle key and
 * a false fallback value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object SwapCrustSizeReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SWAP_CRUST_SIZE
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
