/*
 * Maps raw status strings to enum constants, with UNKNOWN__ as the fallback for any string outside
 * the three listed values.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class ChallengeStatus(
  `val`: String,
) {
  INITIAL("INITIAL"),
  IN_PROGRESS("IN_PROGRESS"),
  COMPLETED("COMPLETED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val rawValue: String

  init {
    this.rawValue = `val`
  }

  companion object {
    val type: EnumType = EnumType("ChallengeStatus", listOf("INITIAL",
        "IN_PROGRESS", "COMPLETED"))

    val knownEntries: List<ChallengeStatus>
      get() = listOf(INITIAL, IN_PROGRESS, COMPLETED)

    fun knownValues(): Array<ChallengeStatus> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive over all entries, so safeValueOf("completed") yields
     * UNKNOWN__ while safeValueOf("COMPLETED") yields COMPLETED.
     */
    fun safeValueOf(`val`: String): ChallengeStatus = entries.firstOrNull { it.rawValue == `val` } ?:
        UNKNOWN__
  }
}
