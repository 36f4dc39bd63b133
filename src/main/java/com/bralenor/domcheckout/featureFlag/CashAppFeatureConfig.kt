/*
 * Toggle definition that binds the cash app key to a Boolean value with a false fallback.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object CashAppFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum = FeatureConfigEnum.CASH_APP

    /**
     * These getters are evaluated on each read instead of being stored once, and they give the
     * same constant results.
     */
    override val fallbackValue: Boolean get() = false

    override val type: Class<out Boolean> get() = Boolean::class.java
}
