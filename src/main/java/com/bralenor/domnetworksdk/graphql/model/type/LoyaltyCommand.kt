/*
 * Maps the GraphQL enum LoyaltyCommand, where ENROLL is the only known command and UNKNOWN__
 * absorbs anything else.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class LoyaltyCommand(val rawValue: String) {
  ENROLL("ENROLL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "LoyaltyCommand",
          values = listOf(
            "ENROLL"
          )
        )

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<LoyaltyCommand> = knownEntries.toTypedArray()

    @Suppress("DEPRECATION")
    fun safeValueOf(rawValue: String): LoyaltyCommand = LoyaltyCommand.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<LoyaltyCommand>
      get() = listOf(ENROLL)
  }
}
