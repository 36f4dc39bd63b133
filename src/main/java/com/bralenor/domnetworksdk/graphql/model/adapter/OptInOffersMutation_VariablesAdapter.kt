/*
 * Writes OptInOffersMutation's single variable under the key "input" and hands its value to the
 * generated OptInOffersInput adapter. The writer must already be inside a JSON object, because
 * name() opens a key there.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OptInOffersMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OptInOffersInput_InputAdapter

public object OptInOffersMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: OptInOffersMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // Without obj(), the input's fields would not be enclosed in a nested object under "input".
    OptInOffersInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
