/*
 * Describes a boolean flag for LAVA_CAKE_UPSELL_PENDING_SLOT, which
 * LavaCakeUpsellPendingSlotUseCaseImpl passes to the flag provider when no local setting exists.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object LavaCakeUpsellPendingSlotFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.LAVA_CAKE_UPSELL_PENDING_SLOT
    /**
     * Boolean::class.java resolves to the primitive boolean class on the JVM.
     */
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
