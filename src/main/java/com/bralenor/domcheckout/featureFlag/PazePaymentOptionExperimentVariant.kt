/*
 * Maps experiment flag strings to variants, ignoring case. Null or unmatched values fall back to
 * CONTROL, so isKnownFlagValue separates a real assignment from a fallback.
 */
package com.bralenor.domcheckout.featureFlag

enum class PazePaymentOptionExperimentVariant {
    CONTROL,
    MIDDLE,
    BOTTOM;

    companion object {
        const val FALLBACK = "ORN-21705-Fallback"
        const val EXP_A = "ORN-21705-ExpA"
        private const val EXP_B = "ORN-21705-ExpB"
        private const val EXP_C = "ORN-21705-ExpC"

        /**
         * EXP_A and every unmatched value, FALLBACK included, give CONTROL; a null value just
         * fails each comparison.
         */
        fun fromFlagValue(value: String?): PazePaymentOptionExperimentVariant = when {
            value.equals(EXP_A, ignoreCase = true) -> CONTROL
            value.equals(EXP_B, ignoreCase = true) -> MIDDLE
            value.equals(EXP_C, ignoreCase = true) -> BOTTOM
            else -> CONTROL // Fallback or initial
        }

        fun isKnownFlagValue(value: String?): Boolean =
            value.equals(EXP_A, true) ||
                    value.equals(EXP_B, true) ||
                    value.equals(EXP_C, true)
    }
}
