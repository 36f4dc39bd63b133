/*
 * Writes the one variable of NotifyStoreV2Mutation, notifyStoreV2, as a named entry in a JSON
 * object that the caller has already opened on the writer. The input adapter writes the entry's
 * value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreV2Mutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.NotifyStoreInputV2_InputAdapter

public object NotifyStoreV2Mutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: NotifyStoreV2Mutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("notifyStoreV2")
    // obj() wraps the input adapter so the value's fields go inside their own nested JSON object
    // under the "notifyStoreV2" key.
    NotifyStoreInputV2_InputAdapter.obj().toJson(writer, customScalarAdapters, value.notifyStoreV2)
  }
}
