/*
 * Writes the notify-store mutation's variables: one notifyStoreInput key, whose object
 * NotifyStoreInput_InputAdapter produces inside an obj() wrapper.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.NotifyStoreInput_InputAdapter

public object NotifyStoreMutation_VariablesAdapter {
  /**
   * The variable is always written; withDefaultValues is accepted but not used in the output.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: NotifyStoreMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("notifyStoreInput")
    NotifyStoreInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.notifyStoreInput)
  }
}
