package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoresFilterInput_InputAdapter

/**
 * Writes "filter" with a different input adapter from the other store queries, so the two filter
 * shapes are not interchangeable.
 */
public object StoresV2Query_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: StoresV2Query,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must match the declared variable name exactly.
    writer.L("filter")
    c.c(StoresFilterInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.filter)
  }
}
