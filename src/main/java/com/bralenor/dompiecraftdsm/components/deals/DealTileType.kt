package com.bralenor.dompiecraftdsm.components.deals

/**
 * The type codes are matched by fromInt, so changing or reusing a number changes which tile an
 * input maps to.
 */
enum class DealTileType(val type: Int) {
    REGULAR_NATIONAL_DEAL(1),
    BOOST_WEEK_DEAL(2),
    CARRYOUT_SPECIAL_WEEK_DEAL(3),
    NINE_NINETY_NINE_OFFER(4),
    PICK_2_PIZZAS_OFFER(5),
    FEATURED_NATIONAL_DEAL_MIX_AND_MATCH(6);

    companion object {
        // Falls back to REGULAR_NATIONAL_DEAL when the type is null or unknown
        fun fromInt(type: Int?): DealTileType {
            // A null type never matches any entry.
            return DealTileType.entries.firstOrNull { type != null && it.type == type }
                ?: REGULAR_NATIONAL_DEAL
        }
    }

}
