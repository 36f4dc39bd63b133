/*
 * Maps the GraphQL AddressType enum, which has six address kinds, to Kotlin. safeValueOf returns
 * UNKNOWN__ for any raw string that matches no case.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class AddressType(val rawValue: String) {
  HOUSE("HOUSE"),
  APARTMENT("APARTMENT"),
  HOTEL("HOTEL"),
  BUSINESS("BUSINESS"),
  CAMPUS_BASE("CAMPUS_BASE"),
  OTHER("OTHER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the same six cases, in the same order, as the names in type. UNKNOWN__ is left out of
     * both.
     */
    val knownEntries: List<AddressType>
      get() = listOf(HOUSE, APARTMENT, HOTEL, BUSINESS, CAMPUS_BASE,
          OTHER)
    val type: EnumType = EnumType("AddressType", listOf("HOUSE", "APARTMENT", "HOTEL", "BUSINESS", "CAMPUS_BASE",
        "OTHER"))

    public fun knownValues(): Array<AddressType> = knownEntries.toTypedArray()

    /**
     * The match is exact: "house" or "CONDO" returns UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AddressType {
      val entries = AddressType.entries
      return entries.firstOrNull { it.rawValue == rawValue } ?: AddressType.UNKNOWN__
    }
  }
}
