/*
 * Describes the previous-order-items toggle to the toggle SDK: its enum key, a Boolean value type
 * and a fallback of false.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object PreviousOrderItemsReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.PREVIOUS_ORDER_ITEMS
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
