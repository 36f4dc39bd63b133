/*
 * Binds the disclosure flag to its toggle key as a Boolean.
 * CAALSACDisclosureFeatureFlagUseCaseImpl checks it through FeatureFlagProvider only when
 * caALSACDisclosureEnabled is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * represents the release flag configuration for disclosure
 */
@ExcludeFromJacocoGeneratedReport
internal object CAALSACDisclosureFeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CA_ALSAC_DISCLOSURE
    /**
     * A fallback of false leaves the disclosure off by default.
     */
    override val fallbackValue: Boolean = false
}
