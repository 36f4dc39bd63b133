package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Contains the config for enabling the quick add dialog feature
 */
object QuickAddDialogFeatureFlagConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java
    /**
     * The enum entry is the key the toggle provider looks up for this flag.
     */
    override val featureConfigEnum = FeatureConfigEnum.CA_POPUP_AFTER_QUICK_ADD
    /**
     * When no remote value is available, the dialog stays off by default.
     */
    override val fallbackValue: Boolean = false
}
