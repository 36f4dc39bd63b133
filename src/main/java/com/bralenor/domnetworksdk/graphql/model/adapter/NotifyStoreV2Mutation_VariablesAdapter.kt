package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreV2Mutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.NotifyStoreInputV2_InputAdapter

/**
 * Writes the operation's single variable under the key "notifyStoreV2". The key string must match
 * the variable name declared in the operation text, or the server will not bind it.
 */
public object NotifyStoreV2Mutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: NotifyStoreV2Mutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key is written before its value. Swapping these two calls would put the value outside
    // any named entry.
    writer.L("notifyStoreV2")
    c.c(NotifyStoreInputV2_InputAdapter, false).toJson(writer, customScalarAdapters, value.notifyStoreV2)
  }
}
