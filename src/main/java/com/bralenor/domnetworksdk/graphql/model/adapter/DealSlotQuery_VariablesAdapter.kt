/*
 * Writes the deal-slot query's three string variables, storeId, dealCode and cartId, as JSON
 * name/value pairs, and every one of them is always written.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery

public object DealSlotQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DealSlotQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name call must be followed by exactly one value write, so every name line stays paired
    // with its StringAdapter call.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.storeId)
    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.dealCode)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.cartId)
  }
}
