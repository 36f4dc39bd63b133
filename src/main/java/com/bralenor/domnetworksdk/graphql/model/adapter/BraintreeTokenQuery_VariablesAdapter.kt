/*
 * Writes BraintreeTokenQuery's only variable, braintreeInput, as a nested JSON object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.BraintreeTokenQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.BraintreeInput_InputAdapter

public object BraintreeTokenQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: BraintreeTokenQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("braintreeInput")
    // obj() supplies beginObject and endObject around the fields that BraintreeInput_InputAdapter
    // writes, so the value lands as an object under the name set just above.
    BraintreeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.braintreeInput)
  }
}
