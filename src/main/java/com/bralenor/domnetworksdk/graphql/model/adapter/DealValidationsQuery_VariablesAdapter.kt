/*
 * Writes the deal-validations query's three string variables as JSON name/value pairs, and each
 * one is always written.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.DealValidationsQuery

public object DealValidationsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DealValidationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The order here is storeId, cartId, dealCode, unlike the other deal queries; JSON object keys
    // carry no order, so the same variables reach the server.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.cartId)
    writer.name("dealCode")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.dealCode)
  }
}
