package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoreFilterInput_InputAdapter

/**
 * Writes only "filter". It shares the filter input adapter with the store profile and store state
 * queries.
 */
public object StoreQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: StoreQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must match the declared variable name of this query.
    writer.L("filter")
    c.c(StoreFilterInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.filter)
  }
}
