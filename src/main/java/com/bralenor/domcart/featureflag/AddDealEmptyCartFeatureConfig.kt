/*
 * Describes the add-deal empty-cart Boolean flag for the feature flag provider: its enum key, a
 * fallback of false and primitive boolean as the value type.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
internal object AddDealEmptyCartFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ADD_DEAL_EMPTY_CART

    override val fallbackValue: Boolean
        get() = false

    override val type: Class<out Boolean>
        get() = java.lang.Boolean.TYPE
}
