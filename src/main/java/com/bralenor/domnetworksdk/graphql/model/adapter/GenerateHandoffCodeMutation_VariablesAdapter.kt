/*
 * Writes the mutation's one variable as the key "input", whose value is the object produced by
 * HandoffCodeInput_InputAdapter; obj() supplies that object's braces, while the caller supplies
 * the outer ones.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.GenerateHandoffCodeMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.HandoffCodeInput_InputAdapter

object GenerateHandoffCodeMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GenerateHandoffCodeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    HandoffCodeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
