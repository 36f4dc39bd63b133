/*
 * Maps the GraphQL CardType enum onto Kotlin constants, with UNKNOWN__ for unrecognised raw
 * strings. The companion exposes the Apollo schema type, the known values and a lookup that never
 * throws.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class CardType(val rawValue: String) {
    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    /**
     * MASTER is a value of its own beside MASTERCARD, and the lookup never merges the two.
     */
    MASTER("MASTER"),
    MASTERDEBIT("MASTERDEBIT"),
    VISADEBIT("VISADEBIT"),
    DISCOVER("DISCOVER"),
    AMEX("AMEX"),
    DINERS("DINERS"),
    ENROUTE("ENROUTE"),
    CARTEBLANCHE("CARTEBLANCHE"),
    JCB("JCB"),
    OPTIMA("OPTIMA"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds twelve names in the same order as knownEntries, without UNKNOWN__.
         */
        val type: EnumType = EnumType(
            "CardType",
            listOf("VISA", "MASTERCARD", "MASTER", "MASTERDEBIT", "VISADEBIT", "DISCOVER", "AMEX",
                "DINERS", "ENROUTE", "CARTEBLANCHE", "JCB", "OPTIMA"),
        )

        @Deprecated("Use knownEntries instead")
        fun knownValues(): Array<CardType> = knownEntries.toTypedArray()

        val knownEntries: List<CardType>
            get() = listOf(VISA, MASTERCARD, MASTER, MASTERDEBIT, VISADEBIT, DISCOVER, AMEX, DINERS, ENROUTE,
                CARTEBLANCHE, JCB, OPTIMA)

        /**
         * Matches rawValue exactly, so "AMEX" gives AMEX while "Amex" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CardType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
