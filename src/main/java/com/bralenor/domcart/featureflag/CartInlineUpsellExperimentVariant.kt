/*
 * Lists the two experiment variants with the flag text each answers to, and maps a flag value back
 * to one.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentVariant

enum class CartInlineUpsellExperimentVariant(override val flagValue: String) : ExperimentVariant {
    CONTROL("ORN-23400-Ctrl"),
    EXPERIENCE_B("ORN-23400-ExpB"),
    ;

    companion object {
        /**
         * Case-insensitive; null matches nothing.
         */
        fun fromFlagValue(value: String?): CartInlineUpsellExperimentVariant? =
            values().firstOrNull { it.flagValue.equals(value, ignoreCase = true) }
    }
}
