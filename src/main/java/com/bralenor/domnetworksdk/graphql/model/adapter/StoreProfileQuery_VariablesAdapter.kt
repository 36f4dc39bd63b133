/*
 * Writes StoreProfileQuery's only variable, filter, as a nested object produced by the shared
 * StoreFilterInput adapter, inside the variables object the caller has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoreFilterInput_InputAdapter

public object StoreProfileQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: StoreProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("filter")
    // obj() encloses the filter's fields in their own JSON object under the "filter" key.
    StoreFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
