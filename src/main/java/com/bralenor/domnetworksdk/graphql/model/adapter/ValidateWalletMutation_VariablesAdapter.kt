/*
 * Writes ValidateWalletMutation's single variable, placeOrderInput, through the PlaceOrderInput
 * adapter. The key goes into the variables object the caller has already opened on the writer.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PlaceOrderInput_InputAdapter

public object ValidateWalletMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: ValidateWalletMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("placeOrderInput")
    // obj() encloses the order input's fields in a nested JSON object, which becomes the value of
    // the "placeOrderInput" key.
    PlaceOrderInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.placeOrderInput)
  }
}
