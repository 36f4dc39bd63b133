/*
 * Contract for reading typed feature configurations and boolean flags, and for adding or removing
 * per-flag listeners that receive the flag's new boolean value whenever it changes.
 */
package com.bralenor.domtogglesdk.domain.provider

import com.bralenor.domtogglesdk.data.FeatureConfig

interface FeatureFlagProvider {
    suspend fun <T> getConfig(config: FeatureConfig<T>): T
    suspend fun isFeatureEnabled(feature: FeatureConfig<Boolean>): Boolean
    fun registerFlagOnChangeListener(
        featureFlag: String,
        onChangeHappen: (Boolean) -> Unit
    )

    fun unRegisterAllFlagListener(featureFlag: String)
}
