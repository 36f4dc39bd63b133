/*
 * Maps the StepType schema enum to Kotlin constants, keeping each raw string and turning any
 * unrecognised value into UNKNOWN__ instead of failing.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class StepType(val rawValue: String) {
  DRINKS("DRINKS"),
  FLAVOR("FLAVOR"),
  DESSERT("DESSERT"),
  SIDE("SIDE"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "StepType",
      values = listOf(
        "DRINKS",
        "FLAVOR",
        "DESSERT",
        "SIDE"
      )
    )

    /**
     * Builds a new list on each read and leaves out UNKNOWN__, so it holds four members.
     */
    val knownEntries: List<StepType>
      get() = listOf(
        DRINKS,
        FLAVOR,
        DESSERT,
        SIDE
      )

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<StepType> = knownEntries.toTypedArray()

    /**
     * Scans every constant, UNKNOWN__ included. The match is case-sensitive, so "SIDE" gives SIDE
     * while "side" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StepType = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
