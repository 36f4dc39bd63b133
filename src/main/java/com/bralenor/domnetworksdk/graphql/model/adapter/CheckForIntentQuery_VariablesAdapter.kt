/*
 * Writes the query's variables as JSON for the request: a single "input" entry, whose object the
 * ChecksInput input adapter fills from the query's input value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ChecksInput_InputAdapter

public object CheckForIntentQuery_VariablesAdapter {
  /**
   * withDefaultValues is accepted but nothing here reads it, so the output is the same either way.
   */
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CheckForIntentQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    ChecksInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
