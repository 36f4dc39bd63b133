/*
 * Maps raw tech-testers flag strings to variants, comparing them with the experiment constants and
 * ignoring letter case.
 */
package com.bralenor.dommain.featureFlag

enum class TechTestersExperimentVariant {
    CONTROL,
    SHOW_TOAST;

    companion object {
        const val FALLBACK = "OR-26602-Fallback"

        const val EXP_A = "OR-26602-ExpA"
        private const val EXP_B = "OR-26602-ExpB"

        /**
         * Only EXP_B yields SHOW_TOAST; EXP_A, null and any other string yield CONTROL.
         */
        fun fromFlagValue(value: String?): TechTestersExperimentVariant {
            return when {
                value.equals(EXP_A, ignoreCase = true) -> CONTROL
                value.equals(EXP_B, ignoreCase = true) -> SHOW_TOAST
                else -> CONTROL
            }
        }

        /**
         * True only for EXP_A or EXP_B in any letter case; null and FALLBACK give false.
         */
        fun isKnownFlagValue(value: String?): Boolean {
            return value.equals(EXP_A, ignoreCase = true) ||
                value.equals(EXP_B, ignoreCase = true)
        }
    }
}
