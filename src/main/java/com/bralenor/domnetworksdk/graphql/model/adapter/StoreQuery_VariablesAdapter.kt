/*
 * Writes StoreQuery's filter variable by using the same StoreFilterInput adapter as the other
 * store queries, so the filter's JSON shape is the same in each of them.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoreFilterInput_InputAdapter

public object StoreQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: StoreQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("filter")
    // The key must be written before obj() serializes the filter, so the nested object becomes its
    // value.
    StoreFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
