/*
 * Writes the variables of PlaceOrderMutation into an already open JSON object. placeOrderInput is
 * always written as a nested object through its own input adapter, and recaptcha is added only
 * when present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.optional
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PlaceOrderInput_InputAdapter

internal object PlaceOrderMutation_VariablesAdapter {

  @Suppress("UNCHECKED_CAST")
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PlaceOrderMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("placeOrderInput")
    // obj wraps the input adapter so that its fields are written inside their own nested JSON
    // object under placeOrderInput.
    PlaceOrderInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.placeOrderInput)

    // Optional.Absent omits recaptcha entirely, while Present(null) writes an explicit null. The
    // cast below holds because of this is check.
    if (value.recaptcha is Optional.Present) {
       writer.name("recaptcha")
       NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.recaptcha as Optional.Present<String?>)

    }
  }
}
