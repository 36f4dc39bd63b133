/*
 * Lists the known offer types, each keyed by a string id.
 */
package com.bralenor.domtracker.domain.model

enum class BounceBackOfferType(val id: String) {
    COBB("COBB"),
    AAA("AAA");

    companion object {
        /**
         * Matches ids ignoring case, so "cobb" gives COBB; a null or unknown id gives null.
         */
        fun fromId(id: String?): BounceBackOfferType? = entries.find { it.id.equals(id, ignoreCase = true) }
    }
}
