/*
 * Maps the GraphQL DealSlotSection enum, which has two schema values, onto Kotlin, with UNKNOWN__
 * as the fallback.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

public enum class DealSlotSection(public val rawValue: String) {
  BUILD_YOUR_DEAL("BUILD_YOUR_DEAL"),
  ADD_MORE_ITEMS_TO_YOUR_DEAL("ADD_MORE_ITEMS_TO_YOUR_DEAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DealSlotSection", listOf("BUILD_YOUR_DEAL",
        "ADD_MORE_ITEMS_TO_YOUR_DEAL"))

    public val knownEntries: List<DealSlotSection>
      get() = listOf(BUILD_YOUR_DEAL, ADD_MORE_ITEMS_TO_YOUR_DEAL)

    /**
     * For example, "BUILD_YOUR_DEAL" gives BUILD_YOUR_DEAL, while an empty or new string gives
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): DealSlotSection = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    @Deprecated(message = "Use knownEntries instead")
    public fun knownValues(): Array<DealSlotSection> = knownEntries.toTypedArray()
  }
}
