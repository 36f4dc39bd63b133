/*
 * Turns the action strings in NotifyStoreActions into Kotlin constants, with UNKNOWN__ for any
 * string that matches none of the five named actions.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class NotifyStoreActions(val rawValue: String) {
    DUC_CUSTOMER_ARRIVED("DUC_CUSTOMER_ARRIVED"),
    DUC_GEOFENCE_CUSTOMER_ARRIVED("DUC_GEOFENCE_CUSTOMER_ARRIVED"),
    DUC_IMPROMPTU_ARRIVED("DUC_IMPROMPTU_ARRIVED"),
    DCD_STILL_WAITING_RESPONSE("DCD_STILL_WAITING_RESPONSE"),
    PICKUP_WINDOW("PICKUP_WINDOW"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The name list leaves out UNKNOWN__, so the EnumType names only the five actions.
         */
        val type: EnumType = EnumType(
            "NotifyStoreActions",
            listOf("DUC_CUSTOMER_ARRIVED", "DUC_GEOFENCE_CUSTOMER_ARRIVED",
                "DUC_IMPROMPTU_ARRIVED", "DCD_STILL_WAITING_RESPONSE", "PICKUP_WINDOW")
        )

        /**
         * The getter builds a new list on each read, leaving out UNKNOWN__.
         */
        val knownEntries: List<NotifyStoreActions>
            get() = listOf(DUC_CUSTOMER_ARRIVED, DUC_GEOFENCE_CUSTOMER_ARRIVED,
                DUC_IMPROMPTU_ARRIVED, DCD_STILL_WAITING_RESPONSE, PICKUP_WINDOW)

        @Deprecated("Use knownEntries instead")
        fun knownValues(): Array<NotifyStoreActions> = knownEntries.toTypedArray()

        /**
         * The match is exact, so "pickup_window" gives UNKNOWN__. The search covers every entry,
         * so "UNKNOWN__" maps to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
