package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class TypeOfTerms(
  val rawValue: String,
) {
  TERMS_AND_CONDITIONS("TERMS_AND_CONDITIONS"),
  TERMS_OF_USE("TERMS_OF_USE"),
  /**
   * Placeholder value to support unknown enum values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this name list in step with the entries, leaving out UNKNOWN__.
     */
    val type = EnumType(
        "TypeOfTerms",
        listOf(
            "TERMS_AND_CONDITIONS",
            "TERMS_OF_USE"
        )
    )

    /**
     * Convert from a raw string value (used by GraphQL) to a [TypeOfTerms] value.
     *
     * @param rawValue The raw value of the [TypeOfTerms].
     * @return The corresponding [TypeOfTerms].
     */
    fun safeValueOf(rawValue: String): TypeOfTerms {
      // Matching is exact and case-sensitive, so "terms_of_use" gives UNKNOWN__ instead of
      // throwing.
      return TypeOfTerms.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }

    /**
     * A list of all known [TypeOfTerms] values.
     */
    @Deprecated("Use knownEntries instead")
    fun knownValues(): Array<TypeOfTerms> = knownEntries.toTypedArray()

    /**
     * A list of all known [TypeOfTerms] values.
     */
    val knownEntries: List<TypeOfTerms>
      get() {
        // Leaves out UNKNOWN__ and builds a new list on each read.
        return listOf(TERMS_AND_CONDITIONS,
        TERMS_OF_USE)
      }
  }
}
