/*
 * Writes UpdateCartOptInV2Mutation's single variable under the key "extendedCartOptInInput", with
 * its value serialized by the ExtendedCartOptInInput adapter. The key goes into an object the
 * caller has already opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.UpdateCartOptInV2Mutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ExtendedCartOptInInput_InputAdapter

public object UpdateCartOptInV2Mutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCartOptInV2Mutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("extendedCartOptInInput")
    // obj() makes the adapter's fields a nested JSON object under the key written just before it.
    ExtendedCartOptInInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.extendedCartOptInInput)
  }
}
