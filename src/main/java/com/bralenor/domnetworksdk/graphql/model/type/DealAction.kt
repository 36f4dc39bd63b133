/*
 * Maps the GraphQL DealAction enum onto Kotlin values, with UNKNOWN__ standing in for any raw
 * string the client does not recognise. The type descriptor and knownEntries both list the six
 * schema values and leave UNKNOWN__ out.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

public enum class DealAction(public val rawValue: String) {
  CATEGORY_LIST("CATEGORY_LIST"),
  PRODUCT_LIST("PRODUCT_LIST"),
  PDP("PDP"),
  ADD_DEAL_TO_CART("ADD_DEAL_TO_CART"),
  ADD_ITEM("ADD_ITEM"),
  EDIT("EDIT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DealAction", listOf("CATEGORY_LIST", "PRODUCT_LIST", "PDP",
        "ADD_DEAL_TO_CART", "ADD_ITEM", "EDIT"))

    public val knownEntries: List<DealAction>
      get() = listOf(CATEGORY_LIST, PRODUCT_LIST, PDP, ADD_DEAL_TO_CART, ADD_ITEM, EDIT)

    /**
     * Scans every entry, including UNKNOWN__, by raw string: "PDP" gives PDP, "FOO" gives
     * UNKNOWN__, and the match is case-sensitive.
     */
    public fun safeValueOf(rawValue: String): DealAction = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__

    @Deprecated(message = "Use knownEntries instead")
    public fun knownValues(): Array<DealAction> = knownEntries.toTypedArray()
  }
}
