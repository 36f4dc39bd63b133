/*
 * Maps GraphQL PortionQuantity strings to Kotlin constants, with UNKNOWN__ catching values the
 * client does not know.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class PortionQuantity(val rawValue: String) {
  NONE("NONE"),
  LIGHT("LIGHT"),
  NORMAL("NORMAL"),
  EXTRA("EXTRA"),
  DOUBLE("DOUBLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only the five real values, not UNKNOWN__.
     */
    val type: EnumType = EnumType("PortionQuantity", listOf("NONE", "LIGHT", "NORMAL", "EXTRA", "DOUBLE"))

    val knownEntries: List<PortionQuantity> get() = listOf(
        NONE, LIGHT, NORMAL, EXTRA, DOUBLE
    )

    @Deprecated("Use knownEntries")
    fun knownValues(): Array<PortionQuantity> = knownEntries.toTypedArray()

    // Unmatched raw values map to UNKNOWN__
    fun safeValueOf(rawValue: String): PortionQuantity = entries.firstOrNull {
        // Matching is exact and case-sensitive, so "light" yields UNKNOWN__.
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
