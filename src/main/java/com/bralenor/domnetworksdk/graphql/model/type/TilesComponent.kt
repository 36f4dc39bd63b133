package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class TilesComponent(
  val rawValue: String,
) {
  HOME_TOP("HOME_TOP"),
  HOME_BOTTOM("HOME_BOTTOM"),
  FEATURED_DEALS("FEATURED_DEALS"),
  NATIONAL_DEALS("NATIONAL_DEALS"),
  /**
   * Placeholder value to support unknown enum values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this name list in step with the entries above, leaving out UNKNOWN__.
     */
    val type = EnumType(
        "TilesComponent",
        listOf(
            "HOME_TOP",
            "HOME_BOTTOM",
            "FEATURED_DEALS",
            "NATIONAL_DEALS"
        )
    )

    /**
     * Convert from a raw string value (used by GraphQL) to a [TilesComponent] value.
     *
     * @param rawValue The raw value of the [TilesComponent].
     * @return The corresponding [TilesComponent].
     */
    fun safeValueOf(rawValue: String): TilesComponent {
      // Matching is exact and case-sensitive, so "home_top" gives UNKNOWN__. An unmatched value
      // never throws, and the literal "UNKNOWN__" also maps to UNKNOWN__.
      return TilesComponent.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * A list of all known [TilesComponent] values.
     */
    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<TilesComponent> = knownEntries.toTypedArray()

    /**
     * A list of all known [TilesComponent] values.
     */
    val knownEntries: List<TilesComponent>
      get() {
        // Leaves out UNKNOWN__ and builds a new list on each read.
        return listOf(HOME_TOP,
        HOME_BOTTOM,
        FEATURED_DEALS,
        NATIONAL_DEALS)
      }
  }
}
