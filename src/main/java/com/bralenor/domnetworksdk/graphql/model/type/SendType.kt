/*
 * Maps the raw strings of the SendType GraphQL enum to Kotlin constants, with UNKNOWN__ catching
 * any other string.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class SendType(
  val rawValue: String,
) {
  SMS("SMS"),
  EMAIL("EMAIL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SendType", listOf("SMS", "EMAIL"))

    /**
     * Scans entries in order; "FAX" matches nothing and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SendType = entries.firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__

    val knownEntries: List<SendType>
      get() = listOf(SMS, EMAIL,)

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<SendType> = knownEntries.toTypedArray()
  }
}
