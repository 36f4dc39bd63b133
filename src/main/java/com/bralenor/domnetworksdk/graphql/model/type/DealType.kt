/*
 * Maps the GraphQL DealType enum onto Kotlin; three schema values plus UNKNOWN__ for anything
 * else.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

public enum class DealType(public val rawValue: String) {
  REGULAR("REGULAR"),
  LOYALTY("LOYALTY"),
  LOYALTY_DEAL("LOYALTY_DEAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DealType", listOf("REGULAR", "LOYALTY", "LOYALTY_DEAL"))

    public val knownEntries: List<DealType>
      get() = listOf(REGULAR, LOYALTY, LOYALTY_DEAL)

    /**
     * Compares whole raw strings, so "LOYALTY" never matches LOYALTY_DEAL; an unmatched value
     * gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): DealType = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__

    @Deprecated(message = "Use knownEntries instead")
    public fun knownValues(): Array<DealType> = knownEntries.toTypedArray()
  }
}
