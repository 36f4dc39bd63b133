/*
 * Maps the GraphQL CampaignTilesLocation enum onto Kotlin constants, with UNKNOWN__ as the value
 * for raw strings the client does not recognise. The companion holds the Apollo schema type, the
 * list of known values and a lookup that falls back to UNKNOWN__ instead of throwing.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class CampaignTilesLocation(val rawValue: String) {
    HOME_PAGE_EXPLORE_MORE("HOME_PAGE_EXPLORE_MORE"),
    HOME_PAGE_WHATS_NEW("HOME_PAGE_WHATS_NEW"),
    DEALS_PAGE_NATIONAL("DEALS_PAGE_NATIONAL"),
    DEALS_PAGE_POPULAR("DEALS_PAGE_POPULAR"),
    MENU_PAGE_FEATURED("MENU_PAGE_FEATURED"),
    MODAL("MODAL"),
    TRACKER_PHONE("TRACKER_PHONE"),
    TRACKER_OCP("TRACKER_OCP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the eight schema names and leaves out UNKNOWN__, matching knownEntries below.
         */
        val type: EnumType = EnumType(
            "CampaignTilesLocation",
            listOf("HOME_PAGE_EXPLORE_MORE", "HOME_PAGE_WHATS_NEW", "DEALS_PAGE_NATIONAL",
                "DEALS_PAGE_POPULAR", "MENU_PAGE_FEATURED", "MODAL", "TRACKER_PHONE", "TRACKER_OCP"),
        )

        @Deprecated("Use knownEntries instead")
        fun knownValues(): Array<CampaignTilesLocation> = knownEntries.toTypedArray()

        /**
         * Builds a new list on each access.
         */
        val knownEntries: List<CampaignTilesLocation>
            get() = listOf(HOME_PAGE_EXPLORE_MORE, HOME_PAGE_WHATS_NEW, DEALS_PAGE_NATIONAL, DEALS_PAGE_POPULAR,
                MENU_PAGE_FEATURED, MODAL, TRACKER_PHONE, TRACKER_OCP)

        /**
         * Compares every entry's rawValue exactly, so "MODAL" gives MODAL while "modal" gives
         * UNKNOWN__ rather than an exception as valueOf would.
         */
        fun safeValueOf(rawValue: String): CampaignTilesLocation = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
