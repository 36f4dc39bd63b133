/*
 * Converts between the six ServiceMethod schema strings and enum constants, keeping UNKNOWN__ out
 * of the schema list and knownEntries.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class ServiceMethod(
  val rawValue: String,
) {
  CARRYOUT("CARRYOUT"),
  DELIVERY("DELIVERY"),
  HOTSPOT("HOTSPOT"),
  PICKUP_WINDOW("PICKUP_WINDOW"),
  DINE_IN("DINE_IN"),
  CARSIDE("CARSIDE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the six schema values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("ServiceMethod", listOf("CARRYOUT", "DELIVERY", "HOTSPOT",
        "PICKUP_WINDOW", "DINE_IN", "CARSIDE"))

    /**
     * Exact, case-sensitive match: "DELIVERY" gives DELIVERY, but "delivery" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ServiceMethod = entries.firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__

    val knownEntries: List<ServiceMethod>
      get() = listOf(CARRYOUT, DELIVERY, HOTSPOT, PICKUP_WINDOW, DINE_IN, CARSIDE,)

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<ServiceMethod> = knownEntries.toTypedArray()
  }
}
