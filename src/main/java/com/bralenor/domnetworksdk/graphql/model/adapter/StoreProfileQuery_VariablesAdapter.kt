package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoreFilterInput_InputAdapter

/**
 * Emits a single "filter" variable using the same input adapter as the other store queries. A
 * change to that adapter affects all of them.
 */
public object StoreProfileQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: StoreProfileQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key precedes the value so the two form one entry.
    writer.L("filter")
    c.c(StoreFilterInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.filter)
  }
}
