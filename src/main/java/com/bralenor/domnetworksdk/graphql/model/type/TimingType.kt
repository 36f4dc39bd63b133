package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class TimingType(
  val rawValue: String,
) {
  ASAP("ASAP"),
  WANTED("WANTED"),
  /**
   * Placeholder value to support unknown enum values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this name list in step with the entries, leaving out UNKNOWN__.
     */
    val type = EnumType(
        "TimingType",
        listOf(
            "ASAP",
            "WANTED"
        )
    )

    /**
     * Convert from a raw string value (used by GraphQL) to a [TimingType] value.
     *
     * @param rawValue The raw value of the [TimingType].
     * @return The corresponding [TimingType].
     */
    fun safeValueOf(rawValue: String): TimingType {
      // Matching is exact and case-sensitive, so any other string gives UNKNOWN__ instead of
      // throwing.
      return TimingType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * A list of all known [TimingType] values.
     */
    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<TimingType> = knownEntries.toTypedArray()

    /**
     * A list of all known [TimingType] values.
     */
    val knownEntries: List<TimingType>
      get() {
        // Leaves out UNKNOWN__ and builds a new list on each read.
        return listOf(ASAP,
        WANTED)
      }
  }
}
