/*
 * Declares the Boolean deals-page revamp toggle for the toggle SDK, with its value type and the
 * FeatureConfigEnum key the provider reads.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DealsPageRevampFeatureConfig: FeatureConfig<Boolean> {

    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DEALS_PAGE_REVAMP

    /**
     * The fallback is false, so the revamp stays off whenever this fallback value is used.
     */
    override val fallbackValue: Boolean = false
}
