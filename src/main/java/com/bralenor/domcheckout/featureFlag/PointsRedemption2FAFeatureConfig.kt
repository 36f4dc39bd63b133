/*
 * Describes the Boolean toggle that the fallback path looks up, with false as its fallback value.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object PointsRedemption2FAFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.POINTS_REDEMPTION_2FA
    /**
     * This is the primitive boolean class, which Boolean always has, so the !! cannot throw.
     */
    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
    override val fallbackValue = false
}
