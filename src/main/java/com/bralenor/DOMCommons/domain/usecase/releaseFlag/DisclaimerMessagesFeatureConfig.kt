/*
 * Describes the DISCLAIMER_MESSAGE boolean flag for the toggle SDK, falling back to false;
 * DisclaimerMessagesReleaseFlagUseCaseImpl hands this object to
 * FeatureFlagProvider.isFeatureEnabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DisclaimerMessagesFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DISCLAIMER_MESSAGE
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
