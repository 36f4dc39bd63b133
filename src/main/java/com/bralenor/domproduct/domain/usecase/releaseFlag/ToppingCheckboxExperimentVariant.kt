/*
 * Defines the two experiment variants and maps a raw flag value back to one of them.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentVariant

enum class ToppingCheckboxExperimentVariant(override val flagValue: String) :
    ExperimentVariant {
    CONTROL("ORN-23581-Ctrl"),
    EXPERIENCE_B("ORN-23581-ExpB");

    companion object {
        /**
         * Matching ignores case, and null or unmatched input returns null.
         */
        fun fromFlagValue(value: String?): ToppingCheckboxExperimentVariant? =
            entries.firstOrNull { it.flagValue.equals(value, ignoreCase = true) }
    }
}
