package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.UpsellInput_InputAdapter

/**
 * Writes this query's single "input" variable. withDefaultValues has no effect because no variable
 * declares a default.
 */
public object UpsellProductOptionsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: UpsellProductOptionsQuery,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key precedes its value and must equal the declared variable name.
    writer.L("input")
    c.c(UpsellInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}
