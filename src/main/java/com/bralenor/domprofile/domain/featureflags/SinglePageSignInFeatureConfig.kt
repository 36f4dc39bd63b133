/*
 * Declares the SINGLE_PAGE_SIGN_IN toggle as a Boolean FeatureConfig with false as its
 * fallbackValue, which SinglePageSignInFeatureFlagUseCaseImpl hands to FeatureFlagProvider.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SinglePageSignInFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SINGLE_PAGE_SIGN_IN
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
