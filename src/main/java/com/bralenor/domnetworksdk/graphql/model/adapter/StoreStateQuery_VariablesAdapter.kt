/*
 * Writes StoreStateQuery's single filter variable, a StoreFilterInput nested under "filter", into
 * the JSON object the caller already has open on the writer.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoreFilterInput_InputAdapter

public object StoreStateQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: StoreStateQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("filter")
    // obj() adds the opening and closing of the nested object around the fields that the input
    // adapter writes.
    StoreFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
