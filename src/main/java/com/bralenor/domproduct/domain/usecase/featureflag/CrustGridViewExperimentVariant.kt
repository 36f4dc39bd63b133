/*
 * Ties each experiment variant to the exact flag string the toggle returns, and maps a string back
 * to its variant.
 */
package com.bralenor.domproduct.domain.usecase.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentVariant

enum class CrustGridViewExperimentVariant(override val flagValue: String) : ExperimentVariant {
    CONTROL(flagValue = "ORN-23579-Ctrl"),
    EXPERIENCE_B(flagValue = "ORN-23579-ExpB");

    companion object {
        /**
         * The match ignores case; null or unknown strings return null.
         */
        fun fromFlagValue(value: String?): CrustGridViewExperimentVariant? =
            entries.firstOrNull { it.flagValue.equals(value, true) }
    }
}
