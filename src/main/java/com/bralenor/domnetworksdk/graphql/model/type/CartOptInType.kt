/*
 * Maps the GraphQL CartOptInType enum, whose only schema value is FORKS, with UNKNOWN__ as the
 * fallback.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class CartOptInType(val rawValue: String) {
    FORKS("FORKS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "CartOptInType",
            listOf("FORKS"),
        )

        @Deprecated("Use knownEntries instead")
        fun knownValues(): Array<CartOptInType> = knownEntries.toTypedArray()

        val knownEntries: List<CartOptInType>
            get() = listOf(FORKS)

        /**
         * Returns FORKS only for the exact string "FORKS", and UNKNOWN__ for anything else,
         * including "forks".
         */
        fun safeValueOf(rawValue: String): CartOptInType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
