/*
 * Writes QuickAddCustomProductMutation's single "input" variable by delegating its value to the
 * AddProductBuilderToCartInput adapter. The key is written into an object the caller has already
 * opened on the writer.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.AddProductBuilderToCartInput_InputAdapter

public object QuickAddCustomProductMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: QuickAddCustomProductMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // obj() nests the input's fields in their own JSON object, so the value sits under "input" and
    // its fields are not spread into the outer object.
    AddProductBuilderToCartInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
