/*
 * Maps the GraphQL CartSourceEventType enum onto Kotlin constants, with UNKNOWN__ for unrecognised
 * strings. The companion holds the Apollo schema type, the known values and a lookup that never
 * throws.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class CartSourceEventType(val rawValue: String) {
    /**
     * These constants use the schema's mixed-case names as they stand, so each name equals its
     * rawValue.
     */
    EditCart("EditCart"),
    PaymentPage("PaymentPage"),
    PlaceOrder("PlaceOrder"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "CartSourceEventType",
            listOf("EditCart", "PaymentPage", "PlaceOrder"),
        )

        @Deprecated("Use knownEntries instead")
        fun knownValues(): Array<CartSourceEventType> = knownEntries.toTypedArray()

        val knownEntries: List<CartSourceEventType>
            get() = listOf(EditCart, PaymentPage, PlaceOrder)

        /**
         * Matches exactly, so "PlaceOrder" gives PlaceOrder but "PLACE_ORDER" or "placeOrder"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CartSourceEventType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
