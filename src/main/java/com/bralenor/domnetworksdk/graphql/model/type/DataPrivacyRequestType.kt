/*
 * Maps raw enum strings to DataPrivacyRequestType; DELETE is the only known value, and UNKNOWN__
 * stands for any other string.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class DataPrivacyRequestType(val rawValue: String) {
  DELETE("DELETE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DataPrivacyRequestType",
        listOf("DELETE"))

    /**
     * Leaves out UNKNOWN__, which entries includes.
     */
    val knownEntries: List<DataPrivacyRequestType>
      get() = listOf(DELETE)

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<DataPrivacyRequestType> = knownEntries.toTypedArray()

    // Falls back to UNKNOWN__ when no entry has the given raw value.
    fun safeValueOf(rawValue: String): DataPrivacyRequestType = entries.firstOrNull {
        // The match is case-sensitive, so "delete" yields UNKNOWN__.
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
