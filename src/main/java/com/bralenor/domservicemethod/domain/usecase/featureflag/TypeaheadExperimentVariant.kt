package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentVariant

/**
 * Variants of the Typeahead A/B experiment.
 *
 * [flagValue] is the value of the experiment flag that selects the variant.
 * */
enum class TypeaheadExperimentVariant(override val flagValue: String) : ExperimentVariant {
    /**
     * These strings must match the experiment flag's values, though case is ignored.
     */
    CONTROL("ORN-22770-Ctrl"),
    EXPERIENCE_B("ORN-22770-ExpB");

    companion object {
        /**
         * The first entry whose flagValue equals the input ignoring case, or null when none does.
         */
        fun fromFlagValue(value: String): TypeaheadExperimentVariant? =
            entries.find { it.flagValue.equals(value, ignoreCase = true) }
    }
}
