package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoreFilterInput_InputAdapter

/**
 * Serializes the single "filter" variable. withDefaultValues is unused since no variable has a
 * default.
 */
public object StoreStateQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: StoreStateQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key string must match the variable name in the operation, or the filter is dropped.
    writer.L("filter")
    c.c(StoreFilterInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.filter)
  }
}
