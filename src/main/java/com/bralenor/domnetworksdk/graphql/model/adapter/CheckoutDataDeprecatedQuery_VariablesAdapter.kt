/*
 * Writes the checkout data query's three variables as JSON: storeId and cartId as strings, then
 * shouldFetch as a boolean, in that fixed order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataDeprecatedQuery

public object CheckoutDataDeprecatedQuery_VariablesAdapter {
  /**
   * All three keys are written unconditionally, so each one is always present; withDefaultValues
   * does not change what is written.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckoutDataDeprecatedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("shouldFetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetch)
  }
}
