/*
 * Singleton Boolean feature config bound to the save-order-settings release-flag enum entry, with
 * false as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Defines a feature config for save order settings.
 */
object SaveOrderSettingsFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.RELEASE_FLAG_SAVE_ORDER_SETTINGS

    /**
     * The JVM primitive boolean class always exists for Boolean, so this !! never throws.
     */
    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!

    override val fallbackValue: Boolean = false
}
