/*
 * Writes the create-cart mutation's variables as a single "input" entry, with
 * CartInput_InputAdapter filling in the object's fields.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CartInput_InputAdapter

public object CreateCartMutation_VariablesAdapter {
  /**
   * Nothing here branches on the value, so the key is always written; withDefaultValues does not
   * affect the result.
   */
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    CartInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
