/*
 * Writes UpsellProductOptionsQuery's single "input" variable by handing its value to the
 * UpsellInput adapter. The key goes into the variables object the caller already has open on the
 * writer.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.UpsellInput_InputAdapter

public object UpsellProductOptionsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpsellProductOptionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // obj() nests the upsell input's fields in their own JSON object under "input".
    UpsellInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
