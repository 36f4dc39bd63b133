/*
 * Writes the three required string variables of the deal-removal mutation, storeId, cartId and
 * dealCode, in that order as name and value pairs. None of them is optional, so each is always
 * written.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation

public object RemoveDealMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: RemoveDealMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)

    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)

    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.dealCode)
  }
}
