/*
 * Maps the two-value SwitcherType schema enum to Kotlin, keeping each raw string and sending
 * unrecognised values to UNKNOWN__.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class SwitcherType(val rawValue: String) {
  SINGLE_BANNER("SINGLE_BANNER"),
  MULTIPLE_PRODUCTS("MULTIPLE_PRODUCTS"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only the two real values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "SwitcherType",
      values = listOf(
        "SINGLE_BANNER",
        "MULTIPLE_PRODUCTS"
      )
    )

    val knownEntries: List<SwitcherType>
      get() = listOf(
        SINGLE_BANNER,
        MULTIPLE_PRODUCTS
      )

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<SwitcherType> = knownEntries.toTypedArray()

    /**
     * The search is exact and case-sensitive. "SINGLE_BANNER" gives SINGLE_BANNER, while
     * "single_banner" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SwitcherType = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
