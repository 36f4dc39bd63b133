/*
 * Writes the actionTrack variable of OrderEventsQuery as a JSON string under its own key, inside
 * the object the caller has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery

public object OrderEventsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: OrderEventsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("actionTrack")
    // The value must follow name() directly, because JsonWriter pairs the next value it writes
    // with the pending key.
    StringAdapter.toJson(writer, customScalarAdapters, value.actionTrack)
  }
}
