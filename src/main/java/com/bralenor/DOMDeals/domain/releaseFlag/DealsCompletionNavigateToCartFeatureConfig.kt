/*
 * Declares the Boolean toggle for navigating to the cart on deal completion, including its value
 * type and the FeatureConfigEnum key the provider looks up.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DealsCompletionNavigateToCartFeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DEALS_COMPLETION_NAVIGATION_TO_CART

    /**
     * With a false fallback, navigation to the cart stays off whenever this fallback value is the
     * one used.
     */
    override val fallbackValue: Boolean = false
}
