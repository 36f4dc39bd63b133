/*
 * Boolean flag descriptor that NewDSSMutationFeatureFlagUseCaseImpl passes to the remote
 * FeatureFlagProvider when no local override is set, with its fallback declared as false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object NewDSSMutationFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.NEW_DSS_MUTATION
    /**
     * Must stay Boolean::class.java to match the FeatureConfig<Boolean> type argument.
     */
    override val type: Class<Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
