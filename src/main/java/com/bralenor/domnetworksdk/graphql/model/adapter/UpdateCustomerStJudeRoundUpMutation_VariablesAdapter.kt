/*
 * Writes UpdateCustomerStJudeRoundUpMutation's stJudeRoundUp variable as a JSON boolean under its
 * key, inside the object the caller has opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpdateCustomerStJudeRoundUpMutation

public object UpdateCustomerStJudeRoundUpMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCustomerStJudeRoundUpMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("stJudeRoundUp")
    // BooleanAdapter is the non-nullable adapter, so it writes only true or false and this
    // variable is never sent as null.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.stJudeRoundUp)
  }
}
