/*
 * Boolean remote flag definition for the new date picker placeholder, off by default;
 * NewDatePickerPlaceholderFlagUseCaseImpl passes it to the flag provider.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag config for the new date picker placeholder.
 */
@ExcludeFromJacocoGeneratedReport
object NewDatePickerPlaceholderFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.NEW_DATE_PICKER_PLACEHOLDER
    /**
     * Boolean has a primitive class, so this !! never throws.
     */
    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
}
