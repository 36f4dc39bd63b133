/*
 * Holds a deal's code, slot and optional details; code and slot default to "NONE".
 */
package com.bralenor.domcommons

data class DealData(
    val code: String = "NONE",
    val slot: String = "NONE",
    val prodInstanceId: String? = null,
    val dealCategoryDisclaimer: String? = null
) {
    companion object {
        fun DealData.isDefaultParams(): Boolean {
            // Only the two sentinels count, so a deal with prodInstanceId set but default code and
            // slot still reads as default.
            return code == "NONE" && slot == "NONE"
        }
    }
}
