/*
 * Binds the allergen link flag to its toggle key as a Boolean.
 * CAAllergenLinkReleaseFlagUseCaseImpl uses it only when caAllergenLinkEnabled is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * represents the release flag configuration
 */
@ExcludeFromJacocoGeneratedReport
internal object CAAllergenLinkReleaseFlagConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CA_ALLERGEN_LINK
    /**
     * A fallback of false keeps the link off by default.
     */
    override val fallbackValue: Boolean = false
}
