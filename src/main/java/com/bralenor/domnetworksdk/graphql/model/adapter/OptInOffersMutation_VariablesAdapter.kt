package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.OptInOffersMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OptInOffersInput_InputAdapter

/**
 * Serializes the one variable this mutation takes. The key "input" must stay identical to the
 * variable name declared by the operation.
 */
public object OptInOffersMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: OptInOffersMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The name has to come first, immediately followed by its value, so the pair forms one JSON
    // entry.
    writer.L("input")
    c.c(OptInOffersInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}
