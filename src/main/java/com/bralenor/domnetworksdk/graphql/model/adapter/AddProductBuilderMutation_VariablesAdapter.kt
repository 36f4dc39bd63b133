/*
 * Writes AddProductBuilderMutation's only variable under the key "input". The input value goes
 * through the generated input adapter wrapped by obj(), which adds the opening and closing braces
 * around the object's own fields.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.AddProductBuilderMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.AddProductBuilderToCartInput_InputAdapter

public object AddProductBuilderMutation_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AddProductBuilderMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    AddProductBuilderToCartInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
