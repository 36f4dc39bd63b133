/*
 * Boolean flag descriptor that RecaptchaTokenBodyReleaseFlagUseCaseImpl passes to the remote
 * FeatureFlagProvider when the local setting is null, with its fallback declared as false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object RecaptchaTokenBodyReleaseFlagConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RECAPTCHA_TOKEN_BODY
    override val type: Class<Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
