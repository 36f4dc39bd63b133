/*
 * Binds the cart aware estimated flag to its toggle key as a Boolean.
 * CartAwareEstimatedFlagUseCaseImpl queries it only when cartAwareEstimatedEnabled is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * represents the cart aware estimated flag configuration
 */
@ExcludeFromJacocoGeneratedReport
internal object CartAwareEstimatedFlagConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_AWARE_ESTIMATED
    /**
     * A fallback of false leaves the feature off by default.
     */
    override val fallbackValue: Boolean = false
}
