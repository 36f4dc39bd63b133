/*
 * Writes the store-change cart mutation's variables as one "input" key, whose object comes from
 * CartStoreChangeInput_InputAdapter wrapped by obj().
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CreateCartBasedOnStoreChangeMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CartStoreChangeInput_InputAdapter

public object CreateCartBasedOnStoreChangeMutation_VariablesAdapter {
  /**
   * withDefaultValues is accepted but has no effect on the output; the key is always written.
   */
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateCartBasedOnStoreChangeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    CartStoreChangeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
