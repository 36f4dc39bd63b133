/*
 * Writes TokenizeCardQuery's single "input" variable by delegating its value to the
 * TokenizeTemplateInput adapter. The key goes into the JSON object the caller has already opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.TokenizeTemplateInput_InputAdapter

public object TokenizeCardQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TokenizeCardQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // obj() encloses the template input's fields in a nested object, so they stay under "input".
    TokenizeTemplateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
