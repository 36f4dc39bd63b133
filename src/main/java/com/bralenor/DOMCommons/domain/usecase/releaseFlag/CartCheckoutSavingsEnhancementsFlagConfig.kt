/*
 * Binds the cart and checkout savings enhancements flag to its toggle key as a Boolean, with false
 * declared as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
internal object CartCheckoutSavingsEnhancementsFlagConfig : FeatureConfig<Boolean> {

    /**
     * Boolean::class.java resolves to Java's primitive boolean class, which matches
     * FeatureConfig<Boolean>.
     */
    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_CHECKOUT_SAVINGS_ENHANCEMENTS

    override val fallbackValue: Boolean = false

}
