/*
 * Writes the three required string variables of the conflicting-deal removal mutation as name and
 * value pairs, in the order cartId, dealCode, storeId. There are no optional inputs, and no object
 * braces are written here.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RemoveConflictingDealsFromCartMutation

public object RemoveConflictingDealsFromCartMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: RemoveConflictingDealsFromCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)

    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.dealCode)

    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
