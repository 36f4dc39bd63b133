/*
 * Describes the Boolean delivery unavailability release flag, keyed by DELIVERY_UNAVAILABILITY,
 * that DeliveryUnavailabilityReleaseFlagUseCaseImpl checks when no feature setting is set.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DeliveryUnavailabilityReleaseFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DELIVERY_UNAVAILABILITY
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
