/*
 * Enumerates campaign tile layouts and parses them from strings case-insensitively.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class CampaignTileTemplate {
    STANDARD,
    TRACKER_TILE,
    ADVERTISEMENT,
    REWARDS;

    companion object {
        fun fromString(value: String?): CampaignTileTemplate? {
            // Input is lowercased first, so "TrackerTile" maps to TRACKER_TILE, while null,
            // unknown or underscored text such as "tracker_tile" gives null.
            return when (value?.lowercase()) {
                "standard" -> STANDARD
                "trackertile" -> TRACKER_TILE
                "advertisement" -> ADVERTISEMENT
                "rewards" -> REWARDS
                else -> null
            }
        }
    }
}
