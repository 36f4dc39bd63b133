package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.UpdateCustomerStJudeRoundUpMutation

/**
 * Serializes the one "stJudeRoundUp" variable. It is written on every call, since there is no
 * presence check.
 */
public object UpdateCustomerStJudeRoundUpMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: UpdateCustomerStJudeRoundUpMutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key must match the variable name declared by the mutation.
    writer.L("stJudeRoundUp")
    c.f.toJson(writer, customScalarAdapters, value.stJudeRoundUp)
  }
}
