/*
 * Writes the mutation's two variables, storeId and then cartId, into a JSON object that the caller
 * has already opened. Both values go through the non-null StringAdapter, so neither one is ever
 * omitted.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation

public object AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AutoAddOrPromptForStJudeRoundUpAtCheckoutMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
  }
}
