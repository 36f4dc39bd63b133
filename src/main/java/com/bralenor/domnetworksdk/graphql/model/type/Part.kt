package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class Part(
  val rawValue: String,
) {
  WHOLE("WHOLE"),
  LEFT("LEFT"),
  RIGHT("RIGHT"),
  FIRST_QUARTER("FIRST_QUARTER"),
  SECOND_QUARTER("SECOND_QUARTER"),
  THIRD_QUARTER("THIRD_QUARTER"),
  FOURTH_QUARTER("FOURTH_QUARTER"),
  /**
   * Catch-all for unrecognised raw values, so a new server value does not fail parsing.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The seven schema values in declaration order; UNKNOWN__ is not part of the schema.
     */
    val type: EnumType =
        EnumType("Part", listOf("WHOLE", "LEFT", "RIGHT", "FIRST_QUARTER", "SECOND_QUARTER", "THIRD_QUARTER", "FOURTH_QUARTER"))

    /**
     * Falls back to UNKNOWN__ when no entry has the given raw value.
     */
    fun safeValueOf(rawValue: String): Part = entries.firstOrNull {
      // Matching is exact and case-sensitive, so "whole" maps to UNKNOWN__, not WHOLE.
      it.rawValue == rawValue
    } ?: Part.UNKNOWN__

    val knownEntries: List<Part>
      get() {
        return Part.entries.filter {
          it != Part.UNKNOWN__
        }
      }

    @Deprecated("Use knownEntries")
    fun knownValues(): Array<Part> = knownEntries.toTypedArray()
  }
}
