/*
 * Maps the GraphQL AccountStatus enum to Kotlin. Raw strings that match no case fall back to
 * UNKNOWN__, which knownEntries and type both leave out.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class AccountStatus(val rawValue: String) {
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownEntries: List<AccountStatus>
      get() = listOf(ACTIVE, INACTIVE)
    val type: EnumType = EnumType("AccountStatus", listOf("ACTIVE", "INACTIVE"))

    public fun knownValues(): Array<AccountStatus> = knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive: "active" and "PENDING" both return UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AccountStatus {
      val entries = AccountStatus.entries
      return entries.firstOrNull { it.rawValue == rawValue }
          ?: AccountStatus.UNKNOWN__
    }
  }
}
