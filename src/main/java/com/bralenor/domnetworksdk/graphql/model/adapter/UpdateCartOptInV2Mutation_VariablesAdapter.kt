package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.UpdateCartOptInV2Mutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ExtendedCartOptInInput_InputAdapter

/**
 * Writes the single "extendedCartOptInInput" variable. withDefaultValues is unused because no
 * default exists for it.
 */
public object UpdateCartOptInV2Mutation_VariablesAdapter {
  public fun serializeVariables(
    writer: g,
    value: UpdateCartOptInV2Mutation,
    customScalarAdapters: o,
    withDefaultValues: Boolean,
  ) {
    // The key string must stay identical to the variable name in the mutation text.
    writer.L("extendedCartOptInInput")
    c.c(ExtendedCartOptInInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.extendedCartOptInInput)
  }
}
