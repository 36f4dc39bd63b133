/*
 * Boolean toggle definition keyed by PROFILE_PERSONAL_INFO, excluded from coverage reports.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag for profile personal info functionality
 */
@ExcludeFromJacocoGeneratedReport
object ProfilePersonalInfoFeatureConfig : FeatureConfig<Boolean> {
    /**
     * Primitive boolean class rather than boxed Boolean; the cast strips the nullable result.
     */
    override val type = Boolean::class.java.kotlin.javaPrimitiveType as Class<Boolean>
    override val featureConfigEnum = FeatureConfigEnum.PROFILE_PERSONAL_INFO
    /**
     * Inferred as Boolean from the literal, matching FeatureConfig<Boolean>.
     */
    override val fallbackValue = false // default off state
}
