/*
 * Maps the one-value StepUpsellType schema enum, sending any other raw string to UNKNOWN__.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class StepUpsellType(val rawValue: String) {
  MIX_AND_MATCH("MIX_AND_MATCH"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "StepUpsellType",
      values = listOf(
        "MIX_AND_MATCH"
      )
    )

    /**
     * Leaves out UNKNOWN__, so this list has one member.
     */
    val knownEntries: List<StepUpsellType>
      get() = listOf(
        MIX_AND_MATCH
      )

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<StepUpsellType> = knownEntries.toTypedArray()

    /**
     * "MIX_AND_MATCH" gives MIX_AND_MATCH. Any other string, including a difference only in case,
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StepUpsellType = entries.find { it.rawValue == rawValue }
      ?: UNKNOWN__
  }
}
