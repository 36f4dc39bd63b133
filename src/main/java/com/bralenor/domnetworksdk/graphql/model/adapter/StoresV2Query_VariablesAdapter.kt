/*
 * Writes StoresV2Query's filter variable through StoresFilterInput_InputAdapter, which is a
 * different input type from the StoreFilterInput used by the single-store queries, inside the
 * caller's open variables object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoresFilterInput_InputAdapter

public object StoresV2Query_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: StoresV2Query,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("filter")
    // Nesting by obj() keeps the filter's fields under "filter" and out of the enclosing object.
    StoresFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
