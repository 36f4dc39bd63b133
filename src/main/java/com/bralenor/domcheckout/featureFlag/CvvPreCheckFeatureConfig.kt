/*
 * Toggle definition for the CVV pre-check switch, with a Boolean type and a false fallback.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object CvvPreCheckFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum = FeatureConfigEnum.CVV_PRE_CHECK

    override val fallbackValue: Boolean get() = false

    override val type: Class<out Boolean> get() = Boolean::class.java
}
