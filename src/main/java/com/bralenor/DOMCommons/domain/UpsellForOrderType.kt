/*
 * Maps upsell key strings to order upsell types.
 */
package com.bralenor.domcommons.domain

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class UpsellForOrderType(val key: String) {
    PRODUCT_WATERFALL("WATERFALL"),
    ST_JUDE_WATERFALL("STJUDE");

    companion object {
        /**
         * Matches case-insensitively, so "waterfall" gives PRODUCT_WATERFALL; a null or unmatched
         * key returns null.
         */
        fun fromString(key: String?): UpsellForOrderType? {
            return key?.let {
                entries.firstOrNull {
                    it.key.equals(key, ignoreCase = true)
                }
            }
        }
    }
}
