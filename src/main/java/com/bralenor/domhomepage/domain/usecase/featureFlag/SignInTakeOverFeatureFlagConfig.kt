/*
 * Boolean config for the sign-in take-over flag, consulted by SignInTakeOverToggleUseCaseImpl when
 * its local setting is null.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SignInTakeOverFeatureFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.SIGN_IN_TAKE_OVER
    override val type = Boolean::class.java
    /**
     * The declared fallback is off, like the other toggle configs.
     */
    override val fallbackValue = false
}
