/*
 * GraphQL enum of countries; the schema type lists UNITED_STATES only, and UNKNOWN__ catches any
 * other raw value.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class CountriesEnum(
  val rawValue: String,
) {
  UNITED_STATES("UNITED_STATES"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CountriesEnum", listOf("UNITED_STATES"))

    /**
     * Any raw value that matches no entry yields UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): CountriesEnum = entries.firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__

    val knownEntries: List<CountriesEnum>
      get() = listOf(UNITED_STATES)
  }
}
