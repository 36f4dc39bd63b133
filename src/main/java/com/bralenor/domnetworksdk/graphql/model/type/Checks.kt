/*
 * Maps check names to enum constants; the EnumType and knownEntries hold the four named checks but
 * leave out UNKNOWN__, which safeValueOf returns for any unmatched string.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class Checks(
  `val`: String,
) {
  CVV("CVV"),
  RECAPTCHA("RECAPTCHA"),
  VERIFICATION_CODE("VERIFICATION_CODE"),
  WARNING_LOYALTY_CURRENTLY_UNAVAILABLE("WARNING_LOYALTY_CURRENTLY_UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val rawValue: String

  init {
    this.rawValue = `val`
  }

  companion object {
    val type: EnumType = EnumType("Checks", listOf("CVV", "RECAPTCHA", "VERIFICATION_CODE",
        "WARNING_LOYALTY_CURRENTLY_UNAVAILABLE"))

    /**
     * The getter builds a new list on each access, so callers get distinct list instances.
     */
    val knownEntries: List<Checks>
      get() = listOf(CVV, RECAPTCHA, VERIFICATION_CODE, WARNING_LOYALTY_CURRENTLY_UNAVAILABLE)

    fun knownValues(): Array<Checks> = knownEntries.toTypedArray()

    /**
     * Exact, case-sensitive scan; safeValueOf("CVV") gives CVV, safeValueOf("cvv") gives
     * UNKNOWN__.
     */
    fun safeValueOf(`val`: String): Checks = entries.firstOrNull { it.rawValue == `val` } ?: UNKNOWN__
  }
}
