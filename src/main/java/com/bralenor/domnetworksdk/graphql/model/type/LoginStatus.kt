/*
 * Maps the GraphQL enum LoginStatus to SUCCESS, FAIL and SKIP. UNKNOWN__ is kept for raw values
 * outside that set.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class LoginStatus(val rawValue: String) {
  SUCCESS("SUCCESS"),
  FAIL("FAIL"),
  SKIP("SKIP"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "LoginStatus",
          values = listOf(
            "SUCCESS",
            "FAIL",
            "SKIP"
          )
        )

    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<LoginStatus> = knownEntries.toTypedArray()

    @Suppress("DEPRECATION")
    fun safeValueOf(rawValue: String): LoginStatus = LoginStatus.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<LoginStatus>
      get() = listOf(SUCCESS, FAIL, SKIP)
  }
}
