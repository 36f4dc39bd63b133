/*
 * Declares the boolean flag config for single banner menu options, keyed by
 * SINGLE_BANNER_MENU_OPTIONS with a false fallback.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SingleBannerMenuOptionsFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.SINGLE_BANNER_MENU_OPTIONS
    /**
     * The primitive boolean class rather than the boxed one.
     */
    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
