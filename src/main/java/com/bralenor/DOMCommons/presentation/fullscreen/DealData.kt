package com.bralenor.domcommons.presentation.fullscreen

/**
 * Data class which represents the deal available on the FullScreen screen
 *
 * @param code - The deal code
 * @param slot - The deal slot
 * @param virtualCode - Virtual code for deal (if any)
 */
data class DealData(
    val code: String = "NONE",
    val slot: String = "NONE",
    val virtualCode: String? = "NONE",
    val prodInstanceId: String? = null,
    val dealCategoryDisclaimer: String? = null,
) {
    companion object {
        /**
         * True only when both code and slot still equal their "NONE" defaults; virtualCode and the
         * other fields are ignored, so a default-looking deal may still carry them.
         */
        fun DealData.isDefaultParams(): Boolean = code == "NONE" && slot == "NONE"
    }
}
