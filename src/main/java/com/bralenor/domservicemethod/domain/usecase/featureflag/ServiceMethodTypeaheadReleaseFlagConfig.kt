/*
 * Describes the typeahead flag to the flag provider: the enum entry to look up, Boolean as its
 * value type, and false as its fallback value.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object ServiceMethodTypeaheadReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.SERVICE_METHOD_TYPEAHEAD
    override val fallbackValue = false
    override val type = Boolean::class.java
}
