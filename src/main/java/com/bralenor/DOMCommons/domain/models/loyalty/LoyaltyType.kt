package com.bralenor.domcommons.domain.models.loyalty

/**
 * Kind of a loyalty deal, matched by name from the server's type; UNKNOWN for any other value.
 */
enum class LoyaltyType {
    PROMOCODE,
    INFO,
    DROPS,
    BAND_JUMPER,
    WORLD_CUP,
    UNKNOWN
}
