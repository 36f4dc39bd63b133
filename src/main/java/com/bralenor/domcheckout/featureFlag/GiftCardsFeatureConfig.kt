/*
 * Toggle definition for the gift cards key, with a Boolean type and a false fallback.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object GiftCardsFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.GIFT_CARDS

    override val fallbackValue: Boolean get() = false

    override val type: Class<out Boolean> get() = Boolean::class.java
}
