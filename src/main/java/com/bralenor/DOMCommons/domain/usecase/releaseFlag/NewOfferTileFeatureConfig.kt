/*
 * Boolean feature config for the NEW_OFFER_TILE key, declaring false as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object NewOfferTileFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.NEW_OFFER_TILE
    override val fallbackValue: Boolean = false
    /**
     * Resolves to the primitive boolean class, not the boxed java.lang.Boolean.
     */
    override val type: Class<out Boolean> = Boolean::class.java.kotlin.javaPrimitiveType!!
}
