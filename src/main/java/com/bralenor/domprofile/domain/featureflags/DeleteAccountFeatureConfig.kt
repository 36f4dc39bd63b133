/*
 * Declares the DELETE_ACCOUNT toggle as a Boolean FeatureConfig with false as its fallbackValue,
 * which DeleteAccountFeatureFlagUseCaseImpl hands to FeatureFlagProvider.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DeleteAccountFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DELETE_ACCOUNT
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
