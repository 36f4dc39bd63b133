package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery

/**
 * Emits only "actionTrack", the same variable name and adapter as the order events query.
 */
public object TrackerOrderSummaryQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: TrackerOrderSummaryQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must match the variable name declared by this query.
    writer.L("actionTrack")
    c.a.toJson(writer, customScalarAdapters, value.actionTrack)
  }
}
