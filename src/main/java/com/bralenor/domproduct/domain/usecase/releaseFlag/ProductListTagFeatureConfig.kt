/*
 * Boolean feature config for PRODUCT_LIST_TAG with false as fallback; type and fallbackValue are
 * getters that return the same values on every read.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ProductListTagFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.PRODUCT_LIST_TAG
    override val type: Class<out Boolean> get() = Boolean::class.java
    override val fallbackValue: Boolean get() = false
}
