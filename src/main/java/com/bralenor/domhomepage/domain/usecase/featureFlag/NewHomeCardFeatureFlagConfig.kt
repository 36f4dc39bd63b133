/*
 * Boolean config for the card buttons flag, looked up by NewHomeCardButtonsToggleUseCaseImpl when
 * no local setting is present.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * New home screen card buttons toggle.
 */
@ExcludeFromJacocoGeneratedReport
object NewHomeCardFeatureFlagConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.NEW_HOME_CARD_BUTTONS
    override val type = Boolean::class.java
    /**
     * The declared fallback is off, matching the other toggle configs here.
     */
    override val fallbackValue = false

}
