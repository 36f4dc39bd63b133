/*
 * Declares the boolean flag config for hiding sizes on loaded chicken, with its enum key and a
 * false fallback.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object HideSizesForLoadedChickenFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.HIDE_SIZES_FOR_LOADED_CHICKEN
    /**
     * java.lang.Boolean.TYPE is the primitive boolean class, not the boxed java.lang.Boolean
     * class.
     */
    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
