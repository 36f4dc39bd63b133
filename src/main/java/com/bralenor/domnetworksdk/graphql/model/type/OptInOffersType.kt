/*
 * Lists the opt-in channels with their raw schema strings, plus UNKNOWN__ as a fallback for
 * unrecognized values.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class OptInOffersType(
    val rawValue: String,
) {
  EMAIL("EMAIL"),
  SMS("SMS"),
  BOTH("BOTH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema descriptor names only the three real values, and UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
        name = "OptInOffersType",
        values = listOf("EMAIL", "SMS", "BOTH")
    )

    val knownEntries: List<OptInOffersType>
      get() = listOf(EMAIL, SMS, BOTH)

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<OptInOffersType> = knownEntries.toTypedArray()

    // Values the client does not know map to UNKNOWN__ instead of failing.
    fun safeValueOf(rawValue: String): OptInOffersType = OptInOffersType.values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
