package com.bralenor.domsettings

/**
 * Enum class to map legal option IDs to their corresponding CMS keys.
 *
 * This provides type-safe mapping between option identifiers and CMS content keys.
 */
enum class LegalOptionKey(
    val optionId: String,
    val cmsKey: DOMCMSEnumKeys
) {
    /**
     * Each entry's optionId is the exact string matched by fromOptionId, so it must stay unique
     * across entries.
     */
    PERSONAL_INFO(
        optionId = "PERSONAL_INFO",
        cmsKey = DOMCMSEnumKeys.PERSONAL_INFO_DISCLOSURE
    ),
    PRIVACY_POLICY(
        optionId = "PRIVACY_POLICY",
        cmsKey = DOMCMSEnumKeys.PRIVACY_POLICY
    ),
    ACCESSIBILITY_POLICY(
        optionId = "ACCESSIBILITY_POLICY",
        cmsKey = DOMCMSEnumKeys.ACCESSIBILITY_POLICY
    ),
    /**
     * LEGAL reuses the generic LEGAL CMS key rather than a dedicated disclosure key.
     */
    LEGAL(
        optionId = "LEGAL",
        cmsKey = DOMCMSEnumKeys.LEGAL
    );

    companion object {
        /**
         * Get the enum entry by option ID.
         * Returns null if no matching option is found.
         */
        fun fromOptionId(id: String): LegalOptionKey? {
            // Matching is exact and case-sensitive, and the first entry in declaration order wins.
            return LegalOptionKey.entries.find { it.optionId == id }
        }
    }
}
