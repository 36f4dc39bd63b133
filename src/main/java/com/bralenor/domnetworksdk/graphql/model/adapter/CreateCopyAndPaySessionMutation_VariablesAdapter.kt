/*
 * Writes the mutation's variables as JSON name/value pairs. cartId, storeId and placeOrderInput
 * are each an Optional, and only a Present one produces output. An Absent variable is left out
 * entirely, while a Present null is written as JSON null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.CreateCopyAndPaySessionMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PlaceOrderInput_InputAdapter

object CreateCopyAndPaySessionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateCopyAndPaySessionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The Present check comes before writer.name, so no name is emitted for an Absent variable.
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cartId)
    }
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.storeId)
    }
    if (value.placeOrderInput is Optional.Present) {
      writer.name("placeOrderInput")
      // present() unwraps the Optional, and nullable() writes JSON null when it holds null. Any
      // other value goes to PlaceOrderInput_InputAdapter inside an object wrapper.
      PlaceOrderInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.placeOrderInput)
    }
  }
}
