/*
 * Describes one Boolean toggle for the toggle SDK, giving its value type and the FeatureConfigEnum
 * key that the flag provider looks up.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object AddMoreItemsToDealFeatureConfig: FeatureConfig<Boolean> {

    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ADD_MORE_ITEMS_TO_YOUR_DEAL

    /**
     * The fallback is false, so the feature stays off whenever this fallback value is the one
     * used.
     */
    override val fallbackValue: Boolean = false
}
