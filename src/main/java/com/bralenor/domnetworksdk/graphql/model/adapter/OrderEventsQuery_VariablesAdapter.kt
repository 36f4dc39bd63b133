package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery

/**
 * Emits only "actionTrack". The flag withDefaultValues is ignored here because this operation has
 * no variable with a default.
 */
public object OrderEventsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: OrderEventsQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must match the declared variable name exactly.
    writer.L("actionTrack")
    c.a.toJson(writer, customScalarAdapters, value.actionTrack)
  }
}
