/*
 * Reads the X_DPZ_TALE config as a JSON object parsed into a Map, and uses an empty map when no
 * value can be read.
 */
package com.bralenor.domtogglesdk.domain.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object DpzHeaderFeatureConfig : FeatureConfig<Map<*, *>> {
    override val featureConfigEnum = FeatureConfigEnum.X_DPZ_TALE
    override val fallbackValue: Map<String, String> = hashMapOf()
    override val type = Map::class.java
}
