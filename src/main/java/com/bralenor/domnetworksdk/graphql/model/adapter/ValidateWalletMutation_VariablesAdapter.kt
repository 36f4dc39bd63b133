package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PlaceOrderInput_InputAdapter

/**
 * Writes the single "placeOrderInput" variable through the place-order input adapter. A change to
 * that adapter's shape changes this payload too.
 */
public object ValidateWalletMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: ValidateWalletMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must be identical to the variable name declared by this mutation.
    writer.L("placeOrderInput")
    c.c(PlaceOrderInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.placeOrderInput)
  }
}
