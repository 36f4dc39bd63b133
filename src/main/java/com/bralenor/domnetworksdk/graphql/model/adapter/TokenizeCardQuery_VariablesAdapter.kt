package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.TokenizeTemplateInput_InputAdapter

/**
 * Serializes the single "input" variable for tokenizing. withDefaultValues is ignored since no
 * variable carries a default.
 */
public object TokenizeCardQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: TokenizeCardQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key is written before its value, and its name must match the query's declared variable.
    writer.L("input")
    c.c(TokenizeTemplateInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}
