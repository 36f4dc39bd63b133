/*
 * Declares a Boolean feature toggle keyed by REENTER_PASSWORD_ON_CHECKOUT that defaults to off.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ReEnterPasswordOnCheckoutFeatureConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.REENTER_PASSWORD_ON_CHECKOUT
    /**
     * Returns false on every read, so false is the fallback value.
     */
    override val fallbackValue: Boolean get() {
        return false
    }
    override val type: Class<out Boolean> get() {
        return Boolean::class.java
    }
}
