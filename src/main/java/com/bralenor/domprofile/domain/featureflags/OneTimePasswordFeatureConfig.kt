/*
 * Declares the boolean toggle for one-time password login, keyed by its enum entry, with false as
 * its fallback value.
 */
package com.bralenor.domprofile.domain.featureflags

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object OneTimePasswordFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false

    override val type = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ONE_TIME_PASSWORD
}
