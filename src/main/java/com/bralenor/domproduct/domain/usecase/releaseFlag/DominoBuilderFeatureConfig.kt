/*
 * Describes the boolean release flag for the Domino Builder, which DominoBuilderUseCaseImpl passes
 * to the flag provider when the settings provider has no value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DominoBuilderFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.DOMINO_BUILDER
    override val fallbackValue = false
    override val type: Class<Boolean> = Boolean::class.java
}
