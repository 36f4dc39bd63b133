/*
 * Describes a feature setting: its enum key, fallback value and runtime class.
 */
package com.bralenor.domtogglesdk.data

interface FeatureConfig<T> {
    val featureConfigEnum: FeatureConfigEnum

    val fallbackValue: T

    val type: Class<out T>
}
