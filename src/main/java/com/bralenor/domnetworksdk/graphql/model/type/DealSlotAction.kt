/*
 * Maps the GraphQL DealSlotAction enum onto Kotlin values; raw strings outside the seven schema
 * values resolve to UNKNOWN__.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

public enum class DealSlotAction(public val rawValue: String) {
  CATEGORY_LIST("CATEGORY_LIST"),
  PRODUCT_LIST("PRODUCT_LIST"),
  PDP("PDP"),
  UPSELL_QUICK_ADD("UPSELL_QUICK_ADD"),
  EDIT("EDIT"),
  UPSELL_DEAL("UPSELL_DEAL"),
  UPSELL_PENDING_SLOT("UPSELL_PENDING_SLOT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Must list the same seven names as knownEntries in the same order; UNKNOWN__ stays
     * client-only.
     */
    public val type: EnumType = EnumType("DealSlotAction", listOf("CATEGORY_LIST", "PRODUCT_LIST",
        "PDP", "UPSELL_QUICK_ADD", "EDIT", "UPSELL_DEAL", "UPSELL_PENDING_SLOT"))

    public val knownEntries: List<DealSlotAction>
      get() = listOf(CATEGORY_LIST, PRODUCT_LIST, PDP, UPSELL_QUICK_ADD, EDIT, UPSELL_DEAL,
          UPSELL_PENDING_SLOT)

    /**
     * Linear match on rawValue over all entries: "UPSELL_DEAL" gives UPSELL_DEAL, while
     * "upsell_deal" gives UNKNOWN__ because matching is case-sensitive.
     */
    public fun safeValueOf(rawValue: String): DealSlotAction = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    @Deprecated(message = "Use knownEntries instead")
    public fun knownValues(): Array<DealSlotAction> = knownEntries.toTypedArray()
  }
}
