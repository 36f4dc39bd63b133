/*
 * Defines the two variants of an experiment, each tied to its flag value.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentVariant

enum class WaterfallUpsellExperimentVariant(override val flagValue: String) : ExperimentVariant {
    CONTROL("ORN-22995-Ctrl"),
    EXPERIENCE_B("ORN-22995-ExpB");

    companion object {
        /**
         * Matching ignores case, so "orn-22995-ctrl" gives CONTROL; null or unknown input returns
         * null.
         */
        fun fromFlagValue(value: String?): WaterfallUpsellExperimentVariant? = entries.find {
            it.flagValue.equals(value, ignoreCase = true)
        }
    }
}
