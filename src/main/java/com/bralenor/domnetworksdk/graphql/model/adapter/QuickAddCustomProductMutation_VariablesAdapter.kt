package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.AddProductBuilderToCartInput_InputAdapter

/**
 * Serializes this mutation's only variable, "input". withDefaultValues has no effect because no
 * variable here carries a default.
 */
public object QuickAddCustomProductMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: QuickAddCustomProductMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must match the variable name in the operation text, or the server will not receive
    // the input.
    writer.L("input")
    c.c(AddProductBuilderToCartInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}
