package com.bralenor.domcheckout.featureFlag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentVariant

/**
 * Enum representing the possible variants for the Google Pay payment page experiment.
 * Each variant corresponds to a specific flag value.
 */
enum class GooglePayPaymentExperimentVariant(override val flagValue: String) : ExperimentVariant {
    /**
     * Control variant
     */
    CONTROL("ECOM-129642-Ctrl"),

    /**
     * Experience B variant
     */
    EXPERIENCE_B("ECOM-129642-ExpB");

    companion object {
        /** Returns the variant whose [flagValue] matches [value], or null. */
        fun fromFlagValue(value: String): GooglePayPaymentExperimentVariant? {
            // Match ignores case, so "ecom-129642-expb" still resolves to EXPERIENCE_B; any other
            // string gives null.
            return entries.firstOrNull { it.flagValue.equals(value, ignoreCase = true) }
        }
    }
}
