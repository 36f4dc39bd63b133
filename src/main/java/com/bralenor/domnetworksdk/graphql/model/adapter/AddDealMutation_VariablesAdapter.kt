/*
 * Writes the single optional dealCartInput variable of AddDealMutation, using the same input
 * adapter as the cart upsell deal variables.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.AddDealMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealCartInput_InputAdapter

object AddDealMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AddDealMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Absent skips the key and Present(null) writes an explicit null. Present(value) writes the
    // object through DealCartInput_InputAdapter.
    if (value.dealCartInput is Optional.Present) {
      writer.name("dealCartInput")
      DealCartInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.dealCartInput)
    }
  }
}
