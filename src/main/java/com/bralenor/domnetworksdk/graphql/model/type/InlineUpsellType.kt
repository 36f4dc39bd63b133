/*
 * Maps inline upsell type strings to enum constants, with UNKNOWN__ standing in for any string
 * outside the five known values.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

/**
 *
 * Inline upsell type keys
 *
 */
public enum class InlineUpsellType(
  public val rawValue: String,
) {
  SIZE("SIZE"),
  LOYALTY("LOYALTY"),
  MIX_AND_MATCH("MIX_AND_MATCH"),
  WEEK_LONG_CARRYOUT("WEEK_LONG_CARRYOUT"),
  LINE_ITEM("LINE_ITEM"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema's EnumType lists only the five known raw values and leaves out UNKNOWN__.
     */
    public val type: EnumType = EnumType(
      "InlineUpsellType",
      listOf(
        "SIZE",
        "LOYALTY",
        "MIX_AND_MATCH",
        "WEEK_LONG_CARRYOUT",
        "LINE_ITEM"
      )
    )

    /**
     * Builds a new list on every read, also without UNKNOWN__.
     */
    public val knownEntries: List<InlineUpsellType>
      get() = listOf(
        SIZE,
        LOYALTY,
        MIX_AND_MATCH,
        WEEK_LONG_CARRYOUT,
        LINE_ITEM
      )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<InlineUpsellType> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly and case-sensitively, so "size" gives UNKNOWN__, while "SIZE"
     * gives SIZE.
     */
    public fun safeValueOf(rawValue: String): InlineUpsellType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
