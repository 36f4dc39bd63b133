/*
 * Holds one A/B test entry: a display name, its feature config enum, and a list of string override
 * values.
 */
package com.bralenor.dommain.presentation.state

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
data class ABTestEntry(
    val displayName: String,
    val configEnum: FeatureConfigEnum,
    val overrideValues: List<String>,
)
