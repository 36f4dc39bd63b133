package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class TokenType(
  val rawValue: String,
) {
  ACI("ACI"),
  CYBERSOURCE("CYBERSOURCE"),
  /**
   * Placeholder value to support unknown enum values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this name list in step with the entries, leaving out UNKNOWN__.
     */
    val type = EnumType(
        "TokenType",
        listOf(
            "ACI",
            "CYBERSOURCE"
        )
    )

    /**
     * Convert from a raw string value (used by GraphQL) to a [TokenType] value.
     *
     * @param rawValue The raw value of the [TokenType].
     * @return The corresponding [TokenType].
     */
    fun safeValueOf(rawValue: String): TokenType {
      // Matching is exact and case-sensitive, so "aci" gives UNKNOWN__ instead of throwing.
      return TokenType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * A list of all known [TokenType] values.
     */
    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<TokenType> = knownEntries.toTypedArray()

    /**
     * A list of all known [TokenType] values.
     */
    val knownEntries: List<TokenType>
      get() {
        // Leaves out UNKNOWN__ and builds a new list on each read.
        return listOf(ACI,
        CYBERSOURCE)
      }
  }
}
