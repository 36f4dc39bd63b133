/*
 * Declares the cart remove alert toggle as a boolean feature config, giving the toggle SDK its key
 * and value type.
 */
package com.bralenor.domcart.domain.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object CartRemoveAlertFlagConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_REMOVE_ALERT
    override val type: Class<Boolean> = Boolean::class.java
    /**
     * The config's fallback keeps the alert off.
     */
    override val fallbackValue: Boolean = false
}
