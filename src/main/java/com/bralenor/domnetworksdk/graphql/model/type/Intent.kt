/*
 * Maps the GraphQL enum Intent to Kotlin constants. UNKNOWN__ catches any raw string from the
 * server that matches no other constant, so decoding never fails on a new value.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class Intent(val rawValue: String) {
  @Deprecated("Deprecated enum value")
  PAYMENT("PAYMENT"),
  CHECKOUT("CHECKOUT"),
  CVV_PRE_CHECK("CVV_PRE_CHECK"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema names; UNKNOWN__ is left out of this list.
     */
    val type: EnumType = EnumType(
          name = "Intent",
          values = listOf(
            "PAYMENT",
            "CHECKOUT",
            "CVV_PRE_CHECK"
          )
        )

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<Intent> = knownEntries.toTypedArray()

    @Suppress("DEPRECATION")
    fun safeValueOf(rawValue: String): Intent = Intent.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<Intent>
      get() = listOf(PAYMENT, CHECKOUT, CVV_PRE_CHECK)
  }
}
