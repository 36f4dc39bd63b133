package com.bralenor.domanalyticssdk.domain.experiment

import com.bralenor.domtogglesdk.data.FeatureConfig

/** Feature config for an experiment flag; falls back to [UNASSIGNED]. */
interface ExperimentFeatureConfig : FeatureConfig<String> {
    override val type: Class<out String>
        get() = String::class.java
    /**
     * Unassigned users resolve to this value, which variantFrom implementations may map to null or
     * a branch.
     */
    override val fallbackValue: String
        get() = UNASSIGNED

    companion object {
        const val UNASSIGNED = "UNASSIGNED"
    }
}
