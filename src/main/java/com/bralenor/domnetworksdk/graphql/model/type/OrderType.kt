package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class OrderType(
  val rawValue: String,
) {
  REGULAR("REGULAR"),
  FUTURE("FUTURE"),
  /**
   * Catch-all for raw values this client does not know; it is never sent.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the schema values, so UNKNOWN__ is deliberately left out.
     */
    val type: EnumType = EnumType("OrderType", listOf("REGULAR", "FUTURE"))

    /**
     * Falls back to UNKNOWN__ when no entry has the given raw value.
     */
    fun safeValueOf(rawValue: String): OrderType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: OrderType.UNKNOWN__

    /**
     * Recomputed on every access; excludes UNKNOWN__, giving REGULAR and FUTURE.
     */
    val knownEntries: List<OrderType>
      get() {
        return OrderType.entries.filter {
          it != OrderType.UNKNOWN__
        }
      }

    @Deprecated("Use knownEntries")
    fun knownValues(): Array<OrderType> = knownEntries.toTypedArray()
  }
}
