/*
 * Defines a status enum whose companion exposes its schema type and its known entries, and turns
 * raw strings back into entries.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class OptInStatus(
  val rawValue: String,
) {
  SUCCESS("SUCCESS"),
  FAIL("FAIL"),
  SKIP("SKIP"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is left out of this type and out of knownEntries, so a raw value such as "PENDING"
     * gives UNKNOWN__ from safeValueOf but appears in neither list.
     */
    val type: EnumType = EnumType("OptInStatus", listOf(SUCCESS.rawValue, FAIL.rawValue, SKIP.rawValue)
    )

    val knownEntries: List<OptInStatus>
      get() = listOf(OptInStatus.SUCCESS, OptInStatus.FAIL,
          OptInStatus.SKIP)

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<OptInStatus> = knownEntries.toTypedArray()

    /** Falls back to [UNKNOWN__] when no entry has the given raw value. */
    fun safeValueOf(rawValue: String): OptInStatus = OptInStatus.entries.find { it.rawValue ==
        rawValue } ?: OptInStatus.UNKNOWN__
  }
}
