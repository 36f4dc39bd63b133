/*
 * Writes the actionTrack variable of TrackerOrderSummaryQuery as a JSON string under its key,
 * inside the variables object the caller has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery

public object TrackerOrderSummaryQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TrackerOrderSummaryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("actionTrack")
    // StringAdapter writes the value with no changes, so the string sent is exactly the one held
    // by the query.
    StringAdapter.toJson(writer, customScalarAdapters, value.actionTrack)
  }
}
